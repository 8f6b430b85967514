/*
 * Binds FragmentSort's search field, its two lists, an image and the refresh layout from the given
 * source by id, and clears them in unbind. Each line nests the find inside castView. castView is
 * generic, so the target field's declared type decides the cast, and a mismatch fails with the
 * quoted field name.
 */
package com.example.zzproduct.ui.fragment;

import butterknife.ButterKnife;

import com.example.zzproduct.R;

public class FragmentSort$$ViewBinder<T extends FragmentSort> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.et_sort_search = finder.castView(finder.findRequiredView(source, R.id.et_sort_search, "field 'et_sort_search'"), R.id.et_sort_search, "field 'et_sort_search'");
    target.rv_left_sort = finder.castView(finder.findRequiredView(source, R.id.rv_left_sort, "field 'rv_left_sort'"), R.id.rv_left_sort, "field 'rv_left_sort'");
    target.rv_right_sort = finder.castView(finder.findRequiredView(source, R.id.rv_right_sort, "field 'rv_right_sort'"), R.id.rv_right_sort, "field 'rv_right_sort'");
    target.iv_right_sort = finder.castView(finder.findRequiredView(source, R.id.iv_right_sort, "field 'iv_right_sort'"), R.id.iv_right_sort, "field 'iv_right_sort'");
    target.srl_sort = finder.castView(finder.findRequiredView(source, R.id.srl_sort, "field 'srl_sort'"), R.id.srl_sort, "field 'srl_sort'");
  }

  /**
   * Clearing all five fields leaves the fragment holding no views until bind runs again.
   */
  @Override
  public void unbind(T target) {
    target.et_sort_search = null;
    target.rv_left_sort = null;
    target.rv_right_sort = null;
    target.iv_right_sort = null;
    target.srl_sort = null;
  }
}
