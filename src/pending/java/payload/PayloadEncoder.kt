package payload

import model.PayloadSource
import serialization.Fetcher
import app.event.Transformer
import java.nio.charset.Charset

/**
 * 将 payload 编码为 UTF-8 字节流的转换器。
 */
class PayloadEncoder : Transformer<PayloadSource, ByteArray> {
    /**
     * The charset is fixed to UTF-8, so readers must decode these bytes as UTF-8.
     */
    override fun apply(payload: PayloadSource): ByteArray =
        Fetcher.encoder.encode(payload).toByteArray(Charset.forName("UTF-8"))
}
