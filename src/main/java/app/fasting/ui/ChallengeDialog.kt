package app.fasting.ui

import android.app.Dialog
import android.content.Context

/**
 * The dialog that offers a challenge ([challenge], the challenge's type, for [day]); its start button
 * (MenuClickListener kind 4) opens the challenge's share page.
 */
class ChallengeDialog(context: Context, val challenge: Int, val day: Long) : Dialog(context)
