/*
 * Declares the view handles for a list screen: a content container, a RecyclerView and a status
 * label, plus a DownloadListViewModel slot that subclasses fill through setAccount. The static
 * inflate method builds a concrete binding from the empty_list layout with the default component.
 */
package app.ui.binding;

import app.databinding.flow.DataBindingComponent;
import app.databinding.flow.BindingBase;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import viewmodel.DownloadListViewModel;

import instagram.video.downloader.story.saver.ig.R;

public abstract class AbstractAccountListBinding extends BindingBase {
  public static final int BINDING_INDEX = 0;
  /**
   * Holds the model a subclass stores in setAccount; getAccount returns it, and it stays null
   * until a subclass assigns it.
   */
  public DownloadListViewModel mAccount;
  public final ConstraintLayout clContent;
  public final RecyclerView rvAccount;
  public final TextView tvStatus;

  public AbstractAccountListBinding(DataBindingComponent bindingComponent, View root, ConstraintLayout clContent,
      RecyclerView rvAccount, TextView tvStatus) {
      super(root, 1, bindingComponent);
    this.clContent = clContent;
    this.rvAccount = rvAccount;
    this.tvStatus = tvStatus;
  }
  public abstract void setAccount(DownloadListViewModel account);

  public DownloadListViewModel getAccount() {
    return mAccount;
  }

  /**
   * Uses the empty_list layout and the default DataBindingUtil component, so callers supply only
   * the inflater, parent and attach flag.
   */
  public static AbstractAccountListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return inflateInternal(inflater, R.layout.empty_list, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
}
