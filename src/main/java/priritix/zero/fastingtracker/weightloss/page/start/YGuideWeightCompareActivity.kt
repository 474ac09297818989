package priritix.zero.fastingtracker.weightloss.page.start

import androidx.appcompat.app.AppCompatActivity

/**
 * Guide page that compares the goal weight picked with the one the guide would suggest. Gap of the first commit,
 * written from its caller (BackNavigationLambda, the lifestyle page's back step, opens it when the goal picked lies
 * below it); no file tells what it shows.
 */
class YGuideWeightCompareActivity : AppCompatActivity()
