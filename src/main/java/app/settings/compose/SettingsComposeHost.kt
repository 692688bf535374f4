package app.settings.compose

/**
 * The host of the settings screen's Compose content. The terms-of-use action can be built from it
 * (SkinClaimAction); the action uses none of its members.
 */
interface SettingsComposeHost
