package repository

import app.enums.DefaultConfig
import java.io.Serializable

/** What the user set up for one plan's card: the meal the card is styled after. */
class PlanCardInfo(val cardStyle: DefaultConfig) : Serializable
