/*
 * Gives typed access to the dialog's main layout. The two inflate methods expand the layout
 * resource, optionally attach it to a parent, and pass the root to bind. bind looks up each
 * required child by id and stores it in an immutable holder, so callers read the public final
 * fields instead of searching the view tree again. If any of the nineteen lookups finds nothing,
 * bind throws and names the missing id, so a layout that loses or renames one of these ids fails
 * at bind time.
 */
package io.github.valvavik.cutedialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;

import io.github.valvavik.cutedialog.R;

public final class CuteDialogMainLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout buttonHolder;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView descText;

  @NonNull
  public final RelativeLayout headerHolder;

  @NonNull
  public final LottieAnimationView mainAnimation;

  @NonNull
  public final ImageView mainIcon;

  @NonNull
  public final ImageView mainImage;

  @NonNull
  public final MaterialCardView negativeButton;

  @NonNull
  public final TextView negativeText;

  /**
   * The six padding views are held as plain View because only their presence is checked; bind
   * requires each of them just like the interactive views.
   */
  @NonNull
  public final View padding1;

  @NonNull
  public final View padding2;

  @NonNull
  public final View padding3;

  @NonNull
  public final View padding4;

  @NonNull
  public final View padding5;

  @NonNull
  public final View padding6;

  @NonNull
  public final MaterialCardView positiveButton;

  @NonNull
  public final TextView positiveText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final MaterialCardView wholeCard;

  private CuteDialogMainLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout buttonHolder, @NonNull ImageView closeIcon, @NonNull TextView descText,
      @NonNull RelativeLayout headerHolder, @NonNull LottieAnimationView mainAnimation,
      @NonNull ImageView mainIcon, @NonNull ImageView mainImage,
      @NonNull MaterialCardView negativeButton, @NonNull TextView negativeText,
      @NonNull View padding1, @NonNull View padding2, @NonNull View padding3, @NonNull View padding4,
      @NonNull View padding5, @NonNull View padding6, @NonNull MaterialCardView positiveButton,
      @NonNull TextView positiveText, @NonNull TextView titleText,
      @NonNull MaterialCardView wholeCard) {
    this.rootView = rootView;
    this.buttonHolder = buttonHolder;
    this.closeIcon = closeIcon;
    this.descText = descText;
    this.headerHolder = headerHolder;
    this.mainAnimation = mainAnimation;
    this.mainIcon = mainIcon;
    this.mainImage = mainImage;
    this.negativeButton = negativeButton;
    this.negativeText = negativeText;
    this.padding1 = padding1;
    this.padding2 = padding2;
    this.padding3 = padding3;
    this.padding4 = padding4;
    this.padding5 = padding5;
    this.padding6 = padding6;
    this.positiveButton = positiveButton;
    this.positiveText = positiveText;
    this.titleText = titleText;
    this.wholeCard = wholeCard;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that bind cast and stored, which is the view a caller would
    // place in a dialog or container.
    return rootView;
  }

  @NonNull
  public static CuteDialogMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching; the root is returned detached and
    // gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CuteDialogMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view by hand below keeps the returned root equal to the
    // inflated layout. With true, inflate would return the parent instead, and bind would then
    // search the parent.
    View root = inflater.inflate(R.layout.cute_dialog_main_layout, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, so parent must be non-null in that case even
      // though it is marked @Nullable, or this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CuteDialogMainLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A labeled block lets each failed lookup jump straight to the error code after the block,
    // with no nested ifs. Only a full success returns from inside the block.
    missingId: {
      id = R.id.button_holder;
      LinearLayout buttonHolder = ViewBindings.findChildViewById(rootView, id);
      if (buttonHolder == null) {
        break missingId;
      }

      id = R.id.close_icon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.desc_text;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.header_holder;
      RelativeLayout headerHolder = ViewBindings.findChildViewById(rootView, id);
      if (headerHolder == null) {
        break missingId;
      }

      id = R.id.main_animation;
      LottieAnimationView mainAnimation = ViewBindings.findChildViewById(rootView, id);
      if (mainAnimation == null) {
        break missingId;
      }

      id = R.id.main_icon;
      ImageView mainIcon = ViewBindings.findChildViewById(rootView, id);
      if (mainIcon == null) {
        break missingId;
      }

      id = R.id.main_image;
      ImageView mainImage = ViewBindings.findChildViewById(rootView, id);
      if (mainImage == null) {
        break missingId;
      }

      id = R.id.negative_button;
      MaterialCardView negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.negative_text;
      TextView negativeText = ViewBindings.findChildViewById(rootView, id);
      if (negativeText == null) {
        break missingId;
      }

      id = R.id.padding1;
      View padding1 = ViewBindings.findChildViewById(rootView, id);
      if (padding1 == null) {
        break missingId;
      }

      id = R.id.padding2;
      View padding2 = ViewBindings.findChildViewById(rootView, id);
      if (padding2 == null) {
        break missingId;
      }

      id = R.id.padding3;
      View padding3 = ViewBindings.findChildViewById(rootView, id);
      if (padding3 == null) {
        break missingId;
      }

      id = R.id.padding4;
      View padding4 = ViewBindings.findChildViewById(rootView, id);
      if (padding4 == null) {
        break missingId;
      }

      id = R.id.padding5;
      View padding5 = ViewBindings.findChildViewById(rootView, id);
      if (padding5 == null) {
        break missingId;
      }

      id = R.id.padding6;
      View padding6 = ViewBindings.findChildViewById(rootView, id);
      if (padding6 == null) {
        break missingId;
      }

      id = R.id.positive_button;
      MaterialCardView positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.positive_text;
      TextView positiveText = ViewBindings.findChildViewById(rootView, id);
      if (positiveText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.whole_card;
      MaterialCardView wholeCard = ViewBindings.findChildViewById(rootView, id);
      if (wholeCard == null) {
        break missingId;
      }

      // The cast requires the root itself to be a RelativeLayout; any other root type throws a
      // ClassCastException here after all the child lookups have succeeded.
      return new CuteDialogMainLayoutBinding((RelativeLayout) rootView, buttonHolder, closeIcon,
          descText, headerHolder, mainAnimation, mainIcon, mainImage, negativeButton, negativeText,
          padding1, padding2, padding3, padding4, padding5, padding6, positiveButton, positiveText,
          titleText, wholeCard);
    }
    // id still holds the id of the lookup that failed, because it is set before each lookup and
    // not changed after the break.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException whose message carries the full resource
    // name of the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
