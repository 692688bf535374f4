package main

/** What the home's screens ask of the tab view model. */
sealed class MainAction {
    /** "How to download": show the app's guide video. */
    data object ShowAppTutorial : MainAction()
}
