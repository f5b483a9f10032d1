/*
 * Fills SearchTvActivity's view fields and two string fields, and wires its delete and empty
 * buttons to onViewClicked. The two buttons are kept here as separate references too, so unbind
 * can remove their listeners after nulling the activity's fields. The strings are read once from
 * the source view's resources when binding. unbind works once only; a second call throws.
 */
package com.dalnenor.view.activity;

import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnenor.R;

public class SearchTvActivity_ViewBinding implements Unbinder {
  private SearchTvActivity target;

  private View tvDeleteView;

  private View tvEmptyView;

  public SearchTvActivity_ViewBinding(SearchTvActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchTvActivity_ViewBinding(final SearchTvActivity target, View source) {
    this.target = target;

    View view;
    target.rvSearchList = Utils.findRequiredViewAsType(source, R.id.rv_searchList, "field 'rvSearchList'", RecyclerView.class);
    target.rvKeyboard = Utils.findRequiredViewAsType(source, R.id.rv_keyboard, "field 'rvKeyboard'", RecyclerView.class);
    // One lookup serves both the field and the click handler. castView then checks the type and
    // throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty' and method 'onViewClicked'");
    target.tvEmpty = Utils.castView(view, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    tvEmptyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", EditText.class);
    target.rvDatabaseRecords = Utils.findRequiredViewAsType(source, R.id.rv_databaseRecords, "field 'rvDatabaseRecords'", RecyclerView.class);
    target.tvRecordsSearched = Utils.findRequiredViewAsType(source, R.id.tv_recordsSearched, "field 'tvRecordsSearched'", TextView.class);
    target.tvDeletePrompt = Utils.findRequiredViewAsType(source, R.id.tv_deletePrompt, "field 'tvDeletePrompt'", TextView.class);
    // The strings come from the source view's context. With the one-argument constructor, that
    // source is the activity window's decor view.
    Resources resources = source.getContext().getResources();
    target.searchTv_youMayBeLookingFor = resources.getString(R.string.searchTv_youMayBeLookingFor);
    target.searchTv_recordsSearched = resources.getString(R.string.searchTv_recordsSearched);
  }

  @Override
  public void unbind() {
    SearchTvActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSearchList = null;
    target.rvKeyboard = null;
    target.tvDelete = null;
    target.tvEmpty = null;
    target.tvSearch = null;
    target.rvDatabaseRecords = null;
    target.tvRecordsSearched = null;
    target.tvDeletePrompt = null;

    // Only the two buttons were given listeners here, so only they need them removed.
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    tvEmptyView.setOnClickListener(null);
    tvEmptyView = null;
  }
}
