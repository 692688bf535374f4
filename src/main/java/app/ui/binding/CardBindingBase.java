/*
 * Holds the card and text views of the card layout and offers an inflate helper that builds the
 * binding from R.layout.card with the default DataBindingComponent.
 */
package app.ui.binding;

import instagram.video.downloader.story.saver.ig.R;
import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.databinding.flow.BindingBase;
import app.databinding.flow.DataBindingComponent;

public abstract class CardBindingBase extends BindingBase {
    public static final int sBindingVersion;
    public final CardView cardView;
    public final TextView tvView;

    public CardBindingBase(DataBindingComponent dataBindingComponent, final View view, final CardView cardView, final TextView tvView) {
        super(view, 0, dataBindingComponent);
        this.cardView = cardView;
        this.tvView = tvView;
    }

    static {
        sBindingVersion = 0;
    }

    /**
     * Passes a null parent and false for attaching, unlike HomeBindingBase.inflate, which forwards
     * both from its caller.
     */
    public static CardBindingBase inflate(LayoutInflater inflater) {
        return inflateInternal(inflater, R.layout.card, null, false, DataBindingUtil.getDefaultComponent());
    }
}
