/*
 * Binds one settings row: an icon, a red dot, a title and description, ad and VIP flags, a switch,
 * an end image and right-hand text. mapBindings fills a twelve-entry array from the static table.
 * The constructor passes nine slots to SettingsItemBinding, keeps the barrier and the text
 * container only as type-checked locals, and requests a first rebind. With no variables or view
 * expressions, executeBindings only clears the dirty flag.
 */
package app.ui.binding;

import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import instagram.video.downloader.story.saver.ig.R;

import bindingcore.BindingComponent;
import selnevia.instagram.video.downloader.photo.view.view.CustomSwitchCompat;

public final class SettingItemBinding extends SettingsItemBinding {
    /**
     * Slot 0, the root ConstraintLayout, has no id entry; the ids fill slots 1 to 11.
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.ivIcon, 1);
        sparseIntArray.put(R.id.viewRedDot, 2);
        sparseIntArray.put(R.id.llText, 3);
        sparseIntArray.put(R.id.tvTitle, 4);
        sparseIntArray.put(R.id.tvDesc, 5);
        sparseIntArray.put(R.id.ivAdFlag, 6);
        sparseIntArray.put(R.id.barrierEndIcon, 7);
        sparseIntArray.put(R.id.ivVipFlag, 8);
        sparseIntArray.put(R.id.switchCompat, 9);
        sparseIntArray.put(R.id.ivEndImage, 10);
        sparseIntArray.put(R.id.tvRight, 11);
    }

    public SettingItemBinding(BindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 12, null, viewIdMap));
    }

    private SettingItemBinding(BindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Arguments follow the alphabetical order of the layout ids, not slot order. Slot 6, whose
        // id is ivAdFlag, is cast to TextView, and slot 2 to plain View. The views in the layout
        // must have those types, or the cast throws ClassCastException.
        super(dataBindingComponent, view, (TextView) bindings[6], (AppCompatImageView) bindings[10], (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[8], (CustomSwitchCompat) bindings[9], (TextView) bindings[5], (TextView) bindings[11], (TextView) bindings[4], (View) bindings[2]);
        // Views that get no field, still checked for their type
        Barrier barrierEndIcon = (Barrier) bindings[7];
        ConstraintLayout textLayout = (ConstraintLayout) bindings[3];
        this.dirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        bindRoot(view);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    /**
     * Inflates setting_item with the default component and passes parent and attachToParent
     * straight through.
     */
    public static SettingItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflateInternal(inflater, R.layout.setting_item, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
