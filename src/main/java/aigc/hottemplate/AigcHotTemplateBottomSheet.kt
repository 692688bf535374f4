package aigc.hottemplate

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.ViewModelProvider
import aigc.picker.ui.AigcGalleryPermissionViewModel
import aigc.picker.ui.AigcMediaPickerContract
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Automatic generation floating panel.
 */
class AigcHotTemplateBottomSheet : BottomSheetDialogFragment() {
    lateinit var vm: AigcHotTemplateViewModel
    private lateinit var stateViewModel: AigcGalleryPermissionViewModel
    private var title: String = ""
    private var coverUrl: String = ""

    /**
     * Registered as a property initializer so it happens before the fragment starts, as the
     * Activity Result API requires.
     */
    private val resultLauncher = registerForActivityResult(
        AigcMediaPickerContract(),
        PickedResultListener(this)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments become empty strings.
        title = arguments?.getString("arg_dialog_title") ?: ""
        coverUrl = arguments?.getString("arg_cover_url") ?: ""

        // Both view models are scoped to this fragment and cleared with it.
        vm = ViewModelProvider(this)[AigcHotTemplateViewModel::class.java]
        stateViewModel = ViewModelProvider(this)[AigcGalleryPermissionViewModel::class.java]

        // Runs on every onCreate, including recreation, so the cover is reselected with source
        // "more".
        vm.selectImage(coverUrl, "more")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Do not auto close the bottomSheet when clicking outside
        dialog.setCanceledOnTouchOutside(false)
        dialog.setOnShowListener(BottomSheetShowListener(dialog))
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val composeView = ComposeView(requireContext()).apply {
            // The composition follows the fragment's view lifecycle, not the fragment's own, so it
            // is disposed when the view is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ComposeDialogContent(
                    owner = this@AigcHotTemplateBottomSheet,
                    view = this@apply
                ).Content()
            }
        }
        return composeView
    }
}
