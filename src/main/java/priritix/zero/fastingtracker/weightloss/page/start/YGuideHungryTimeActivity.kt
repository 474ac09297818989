package priritix.zero.fastingtracker.weightloss.page.start

import androidx.appcompat.app.AppCompatActivity

/** Guide page that asks when the user feels hungry; it saves the answer through UserDataRepository. */
class YGuideHungryTimeActivity : AppCompatActivity()
