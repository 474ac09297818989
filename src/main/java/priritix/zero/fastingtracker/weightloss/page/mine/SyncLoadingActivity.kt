package priritix.zero.fastingtracker.weightloss.page.mine

import androidx.appcompat.app.AppCompatActivity

/** Screen shown while the backup sync runs; opened from the guide intro and the settings. */
class SyncLoadingActivity : AppCompatActivity()
