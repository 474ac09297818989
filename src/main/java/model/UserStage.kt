package model

/** How far along the user is: new users see the beginner articles first. */
enum class UserStage {
    BEGINNER,
    REGULAR
}
