/*
 * Connects a PersonalInformationTwoActivity to its inflated layout. The constructor finds thirteen
 * required views, stores them in the activity's fields, and gives the four profile rows a
 * debounced click listener that forwards to onViewClicked. Those four rows are also kept here,
 * because unbind clears the activity's fields first and still needs them to remove the listeners.
 * Binding must happen once before the fields are used, and unbind only once after that.
 */
package com.drasalin.surplus.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.joooonho.SelectableRoundedImageView;
import com.drasalin.surplus.R;
import com.drasalin.surplus.view.TitleView;

public class PersonalInformationTwoActivity_ViewBinding<T extends PersonalInformationTwoActivity> implements Unbinder {
  /**
   * Non-null between construction and unbind; the null state marks the bindings as already
   * cleared.
   */
  protected T target;

  /**
   * These four fields hold the clickable rows apart from the activity's fields, for listener
   * removal in unbind.
   */
  private View lyPITwoHeadPhotoView;

  private View lyPITwoNicknameView;

  private View lyPITwoSexView;

  private View lyPITwoBirthdayView;

  /**
   * Runs on the UI thread. Any id missing from source, or bound to a view of another type, throws
   * at once and names the field in the message, so a layout mismatch fails here instead of as a
   * later null dereference.
   */
  @UiThread
  public PersonalInformationTwoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.personalInformationTwoTitle = Utils.findRequiredViewAsType(source, R.id.personal_information_two_title, "field 'personalInformationTwoTitle'", TitleView.class);
    // The avatar view must be a SelectableRoundedImageView, since the activity loads the stored
    // image URL into this field.
    target.pITwoHeadphoto = Utils.findRequiredViewAsType(source, R.id.p_i_two_headphoto, "field 'pITwoHeadphoto'", SelectableRoundedImageView.class);
    target.tvPITwoHeadPhoto = Utils.findRequiredViewAsType(source, R.id.tv_p_i_two_head_photo, "field 'tvPITwoHeadPhoto'", TextView.class);
    View view;
    // The row is found untyped, cast into the activity's LinearLayout field, and also saved
    // locally for unbind.
    view = Utils.findRequiredView(source, R.id.ly_p_i_two_head_photo, "field 'lyPITwoHeadPhoto' and method 'onViewClicked'");
    target.lyPITwoHeadPhoto = Utils.castView(view, R.id.ly_p_i_two_head_photo, "field 'lyPITwoHeadPhoto'", LinearLayout.class);
    lyPITwoHeadPhotoView = view;
    // The debouncing listener drops rapid repeat taps, so one tap opens one edit screen. All four
    // rows share onViewClicked, which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    target.tvPITwoNickname = Utils.findRequiredViewAsType(source, R.id.tv_p_i_two_nickname, "field 'tvPITwoNickname'", TextView.class);
    target.tvPITwoNicknameGo = Utils.findRequiredViewAsType(source, R.id.tv_p_i_two_nickname_go, "field 'tvPITwoNicknameGo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ly_p_i_two_nickname, "field 'lyPITwoNickname' and method 'onViewClicked'");
    target.lyPITwoNickname = Utils.castView(view, R.id.ly_p_i_two_nickname, "field 'lyPITwoNickname'", LinearLayout.class);
    lyPITwoNicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    target.tvPITwoSex = Utils.findRequiredViewAsType(source, R.id.tv_p_i_two_sex, "field 'tvPITwoSex'", TextView.class);
    target.tvPITwoSexGo = Utils.findRequiredViewAsType(source, R.id.tv_p_i_two_sex_go, "field 'tvPITwoSexGo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ly_p_i_two_sex, "field 'lyPITwoSex' and method 'onViewClicked'");
    target.lyPITwoSex = Utils.castView(view, R.id.ly_p_i_two_sex, "field 'lyPITwoSex'", LinearLayout.class);
    lyPITwoSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    target.tvPITwoBirthday = Utils.findRequiredViewAsType(source, R.id.tv_p_i_two_birthday, "field 'tvPITwoBirthday'", TextView.class);
    target.tvPITwoBirthdayGo = Utils.findRequiredViewAsType(source, R.id.tv_p_i_two_birthday_go, "field 'tvPITwoBirthdayGo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ly_p_i_two_birthday, "field 'lyPITwoBirthday' and method 'onViewClicked'");
    target.lyPITwoBirthday = Utils.castView(view, R.id.ly_p_i_two_birthday, "field 'lyPITwoBirthday'", LinearLayout.class);
    lyPITwoBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Reverses the constructor, so after teardown the activity's views and the listeners no longer
   * hold each other.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of being a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.personalInformationTwoTitle = null;
    target.pITwoHeadphoto = null;
    target.tvPITwoHeadPhoto = null;
    target.lyPITwoHeadPhoto = null;
    target.tvPITwoNickname = null;
    target.tvPITwoNicknameGo = null;
    target.lyPITwoNickname = null;
    target.tvPITwoSex = null;
    target.tvPITwoSexGo = null;
    target.lyPITwoSex = null;
    target.tvPITwoBirthday = null;
    target.tvPITwoBirthdayGo = null;
    target.lyPITwoBirthday = null;

    // Listeners are detached before the references are dropped; otherwise each row would keep its
    // anonymous listener, and through it the activity.
    lyPITwoHeadPhotoView.setOnClickListener(null);
    lyPITwoHeadPhotoView = null;
    lyPITwoNicknameView.setOnClickListener(null);
    lyPITwoNicknameView = null;
    lyPITwoSexView.setOnClickListener(null);
    lyPITwoSexView = null;
    lyPITwoBirthdayView.setOnClickListener(null);
    lyPITwoBirthdayView = null;

    // Cleared last, so the check above only reports "already cleared" after a complete unbind.
    this.target = null;
  }
}
