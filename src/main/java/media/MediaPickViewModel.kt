package media

/** The view model that runs a media pick once gallery access is granted. */
typealias MediaPickViewModel = aigc.picker.ui.AigcGalleryPermissionViewModel
