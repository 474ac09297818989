/*
 * Turns Unicode code points into strings for adding to text. It returns an empty string for four
 * listed code points when Build.VERSION.SDK_INT is 27 or lower.
 */
package app.ui2

import android.os.Build

object EmojiUtils {
   fun codePointToString(codePoint: Int): String {
      return if ((codePoint == 129395 || codePoint == 129398 || codePoint == 129482 || codePoint == 129402) && Build.VERSION.SDK_INT <= 27) {
         ""
      } else {
         String(Character.toChars(codePoint))
      }
   }

   fun appendEmoji(codePoint: Int, contentString: String): String {
      val emoji: String = EmojiUtils.codePointToString(codePoint)
      // An empty emoji leaves contentString unchanged, so no stray space is added.
      return if ((emoji.length == 0)) contentString else "$contentString $emoji"
   }

   fun prependEmoji(codePoint: Int, contentString: String): String {
      val emoji: String = EmojiUtils.codePointToString(codePoint)
      return if ((emoji.length == 0)) contentString else "$emoji $contentString"
   }

   fun getEmojiString(): String {
      // Applies the same SDK filter as codePointToString, written inline; the emojis are joined
      // with no separator, so filtered ones simply drop out.
      val emojis: IntArray = intArrayOf(128276, 128338, 128680, 129402, 128075, 127775, 10052, 128171, 129398, 129482, 128170, 128640)
      val sb = StringBuilder()
      for (code in emojis) {
         sb.append(
            if ((code == 129395 || code == 129398 || code == 129482 || code == 129402) && Build.VERSION.SDK_INT <= 27) {
               ""
            } else {
               String(Character.toChars(code))
            }
         )
      }

      return sb.toString()
   }
}
