/*
 * Holds the print framework's two steps for an article: onLayout keeps the attributes the user
 * chose and reports a page count equal to the article's pages, then onWrite draws each article
 * page onto a PDF page and writes the file to the destination. printAttributes carries the
 * layout's choice into the write.
 */
package app.printing

import android.app.Activity
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo
import android.print.pdf.PrintedPdfDocument
import app.analytics.EventLogger
import app.model.InsightItem
import java.io.FileOutputStream

/**
 * Prints [article] (the share-as-print choice of the article page): one sheet per page with its
 * title and lines, light on dark when [nightMode]; [screenName] tags the finish event.
 */
class ArticlePrintAdapter(
    private val activity: Activity,
    private val article: InsightItem,
    private val title: String,
    private val attributes: PrintAttributes?,
    private val nightMode: Boolean,
    private val screenName: String
) : PrintDocumentAdapter() {

    /**
     * Starts from the constructor's attributes; each layout pass replaces it, so the PDF is sized
     * by the latest layout.
     */
    private var printAttributes: PrintAttributes? = attributes

    override fun onLayout(
        oldAttributes: PrintAttributes?,
        newAttributes: PrintAttributes,
        cancellationSignal: CancellationSignal?,
        callback: LayoutResultCallback,
        extras: Bundle?
    ) {
        printAttributes = newAttributes
        // A cancelled layout reports so and counts no pages.
        if (cancellationSignal?.isCanceled == true) {
            callback.onLayoutCancelled()
            return
        }
        val info = PrintDocumentInfo.Builder(title)
            .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
            .setPageCount(article.pages.size)
            .build()
        // Tells the framework the layout changed only when the attributes differ from the previous
        // pass's.
        callback.onLayoutFinished(info, oldAttributes != newAttributes)
    }

    override fun onWrite(
        pages: Array<out PageRange>?,
        destination: ParcelFileDescriptor,
        cancellationSignal: CancellationSignal?,
        callback: WriteResultCallback
    ) {
        // Falls back to the constructor's attributes, then to a default builder's.
        val document = PrintedPdfDocument(activity, printAttributes ?: attributes ?: PrintAttributes.Builder().build())
        val paint = Paint().apply { textSize = 14f; color = if (nightMode) Color.WHITE else Color.BLACK }
        try {
            for ((index, page) in article.pages.withIndex()) {
                if (cancellationSignal?.isCanceled == true) {
                    callback.onWriteCancelled()
                    return
                }
                val sheet = document.startPage(index)
                val canvas = sheet.canvas
                if (nightMode) canvas.drawColor(Color.BLACK)
                // Text starts 40 from the top: with a title, the title sits at 40 and the first
                // line at 68, the next at 88, each line's fragments joined with nothing between.
                var y = 40f
                page.title?.let { canvas.drawText(it.text, 36f, y, paint); y += 28f }
                for (line in page.lines) {
                    canvas.drawText(line.joinToString("") { it.text }, 36f, y, paint)
                    y += 20f
                }
                document.finishPage(sheet)
            }
            // The file is written only after every page is drawn; then all pages are reported and
            // the finish event logged.
            FileOutputStream(destination.fileDescriptor).use { document.writeTo(it) }
            callback.onWriteFinished(arrayOf(PageRange.ALL_PAGES))
            EventLogger.logEvent(activity, screenName, "print_finish_" + article.id)
        } catch (e: Exception) {
            // Any exception reports failure with its message.
            callback.onWriteFailed(e.message)
        } finally {
            // Runs on every path, the cancelled return included.
            document.close()
        }
    }
}
