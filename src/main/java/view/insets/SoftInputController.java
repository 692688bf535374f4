/*
 * Shows and hides the on-screen keyboard for a view using one of two strategies chosen at
 * construction. On API 30 and above, Api30Impl works through a WindowInsetsController for the IME
 * type and also uses the InputMethodManager path in BaseImpl. Below API 30, only BaseImpl is used,
 * through the impl field.
 */
package view.insets;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.inputmethod.InputMethodManager;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SoftInputController {
    public final BaseImpl impl;

    /**
     * Empty base type; all the behaviour is in BaseImpl and its subclass.
     */
    public static class Impl {
    }

    public static class BaseImpl extends Impl {
        public final View view;

        public BaseImpl(View view) {
            this.view = view;
        }

        /**
         * A null view, as left by the controller-only constructor, makes this method do nothing.
         */
        public void hide() {
            View view = this.view;
            if (view != null) {
                ((InputMethodManager) view.getContext().getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }

        public void show() {
            View imm = this.view;
            if (imm != null) {
                View targetView;
                // A text editor, or any view in edit mode, takes focus itself. Otherwise the view
                // that already has focus in the hierarchy is used, and failing that the content
                // root.
                if (imm.isInEditMode() || imm.onCheckIsTextEditor()) {
                    imm.requestFocus();
                    targetView = imm;
                } else {
                    targetView = imm.getRootView().findFocus();
                }
                if (targetView == null) {
                    targetView = imm.getRootView().findViewById(android.R.id.content);
                }
                // The show is posted to the target's queue rather than run directly, and it is
                // skipped when the target lacks window focus.
                if (targetView != null && targetView.hasWindowFocus()) {
                    targetView.post(new ShowSoftInputRunnable(targetView));
                }
            }
        }
    }

    public static final class Api30Impl extends BaseImpl {
        public WindowInsetsController controller;
        public View view2;

        public Api30Impl(View view) {
            super(view);
        }

        @Override
        public final void hide() {
            View view = this.view2;
            WindowInsetsController controller = this.controller;
            // A controller passed to the constructor takes priority; otherwise it is looked up
            // from view2. With neither, the BaseImpl path runs instead.
            if (controller == null) {
                if (view != null) {
                    controller = view.getWindowInsetsController();
                } else {
                    controller = null;
                }
            }
            if (controller != null) {
                int ime = WindowInsets.Type.ime();
                AtomicBoolean changed = new AtomicBoolean(false);
                // If the flag handed to ImeControlListener is already set once the listener is
                // added, the InputMethodManager hide is skipped; the controller's IME hide runs in
                // either case.
                ImeControlListener listener = new ImeControlListener(changed);
                controller.addOnControllableInsetsChangedListener(listener);
                if (!changed.get() && view != null) {
                    ((InputMethodManager) view.getContext().getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                controller.removeOnControllableInsetsChangedListener(listener);
                controller.hide(ime);
            } else {
                super.hide();
            }
        }

        @Override
        public final void show() {
            View view = this.view2;
            if (view != null && Build.VERSION.SDK_INT < 33) {
                ((InputMethodManager) view.getContext().getSystemService("input_method")).isActive();
            }
            WindowInsetsController controller = this.controller;
            if (controller == null) {
                if (view != null) {
                    controller = view.getWindowInsetsController();
                } else {
                    controller = null;
                }
            }
            if (controller != null) {
                controller.show(WindowInsets.Type.ime());
            }
            // BaseImpl.show also runs after the controller request, using this.view, which the
            // controller-only constructor leaves null.
            super.show();
        }
    }

    public SoftInputController(View view) {
        if (Build.VERSION.SDK_INT >= 30) {
            Api30Impl impl = new Api30Impl(view);
            impl.view2 = view;
            this.impl = impl;
            return;
        }
        this.impl = new BaseImpl(view);
    }

    @Deprecated
    public SoftInputController(WindowInsetsController insetsController) {
        Api30Impl impl = new Api30Impl(null);
        impl.controller = insetsController;
        this.impl = impl;
    }
}
