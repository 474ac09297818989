package app.click.handlers

import priritix.zero.fastingtracker.weightloss.page.mine.setting.PersonalDataActivity

/** What the personal data page's age picker (app.dialog.PickerDialog) hands its pick to: the page. */
class PersonalDataHolder(val activity: PersonalDataActivity)
