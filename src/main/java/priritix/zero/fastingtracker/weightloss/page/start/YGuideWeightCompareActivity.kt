package priritix.zero.fastingtracker.weightloss.page.start

import androidx.appcompat.app.AppCompatActivity

/**
 * Guide page that compares the goal weight picked with the default weight. Gap of the first commit, written from its
 * caller (BackNavigationLambda opens it when the goal picked lies below that default, which is the goal itself once
 * there is one, so it never opens); no file tells what it shows.
 */
class YGuideWeightCompareActivity : AppCompatActivity()
