package app.dialog

/** Passes the choice made in an [OptionDialogFragment] on to the profile sheet that opened it. */
class ProgressDialogHolder(@JvmField val sheet: ProfileBottomSheet) {

    /** [option]: 0 and 1 leave things as they are, 2 confirms the block. */
    fun onOptionClick(option: Int) {
        if (option == 2) {
            sheet.itemClickListener?.onBlockUser()
            sheet.dismiss()
        }
    }
}
