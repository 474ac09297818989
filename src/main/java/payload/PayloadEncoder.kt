package payload

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport as PayloadSource
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform
import com.google.android.datatransport.Transformer
import java.nio.charset.Charset

/**
 * 将 payload 编码为 UTF-8 字节流的转换器。
 */
class PayloadEncoder : Transformer<PayloadSource, ByteArray> {
    /**
     * The charset is fixed to UTF-8, so readers must decode these bytes as UTF-8.
     */
    override fun apply(payload: PayloadSource): ByteArray =
        CrashlyticsReportJsonTransform.CRASHLYTICS_REPORT_JSON_ENCODER.encode(payload).toByteArray(Charset.forName("UTF-8"))

    companion object {
        /** The app's hidden-string call: its pieces, joined, unchanged (it decodes nothing). */
        @JvmStatic
        fun decode(first: String, second: String): String = first + second
    }
}
