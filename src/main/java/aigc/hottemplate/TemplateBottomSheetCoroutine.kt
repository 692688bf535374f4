package aigc.hottemplate

/**
 * Passes the cover URL and its source to the view model.
 */
internal fun AigcHotTemplateViewModel.templateBottomSheet(coverUrl: String, from: String) {
    // Only delegates, passing coverUrl as the image to select.
    selectImage(coverUrl, from)
}
