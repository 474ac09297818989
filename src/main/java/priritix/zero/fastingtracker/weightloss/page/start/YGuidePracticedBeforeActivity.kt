package priritix.zero.fastingtracker.weightloss.page.start

import androidx.appcompat.app.AppCompatActivity

/** Guide page that asks whether the user has practised fasting before; it saves the answer through UserDataRepository. */
class YGuidePracticedBeforeActivity : AppCompatActivity()
