/*
 * Holds typed references to the views of the add_cart_fragment layout, so callers reach them
 * without their own lookups. A caller either inflates the layout through one of the two inflate
 * methods, which both end in bind, or passes an already inflated tree straight to bind. bind looks
 * up each required child by id in a fixed order and builds the object only once every lookup has
 * succeeded. The first missing id aborts with a NullPointerException that names it. The root of
 * the tree must be a NestedScrollView, and getRoot hands that root back for the caller to place in
 * a hierarchy.
 */
package com.bravilio.featureGlobal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.bravilio.featureGlobal.R;
import com.bravilio.featureGlobal.common.ui.customview.sales.PromoBandView;

/**
 * All fields are final and set once by the private constructor, which only bind calls after
 * checking every lookup for null. An instance is therefore obtained only through bind or inflate,
 * and none holds a null view.
 */
public final class AddCartFragmentBinding implements ViewBinding {
  /**
   * Same object as nestedAddCart, because bind passes the cast root for both arguments.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView addCartButton;

  @NonNull
  public final TextView alcoholLevel;

  @NonNull
  public final TextView appelationNameTv;

  @NonNull
  public final TextView banner;

  @NonNull
  public final TextView bioTv;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final TextView countryNameTv;

  @NonNull
  public final MaterialCardView fixCard;

  /**
   * One of six Chip fields (one, two, three, four, six, twelve). Each is found on its own id,
   * independently of quantitiesChipgroup, and bind does not check that they are children of it.
   */
  @NonNull
  public final Chip four;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ConstraintLayout imageLayout;

  @NonNull
  public final ConstraintLayout infosWineLayout;

  @NonNull
  public final TextView linkMerchant;

  @NonNull
  public final TextView millesimeHeader;

  @NonNull
  public final TextView millesimeMessage;

  @NonNull
  public final TextView millesimeTextfield;

  @NonNull
  public final TextView nbImage;

  /**
   * Not found by id like the other fields: bind fills it with the root itself, so nestedAddCart
   * and getRoot() return the same view.
   */
  @NonNull
  public final NestedScrollView nestedAddCart;

  @NonNull
  public final Chip one;

  /**
   * Typed as EditText rather than TextView, which makes it the one field here of an editable type.
   */
  @NonNull
  public final EditText other;

  @NonNull
  public final ImageView pregnantWarning;

  @NonNull
  public final TextView priceItem;

  @NonNull
  public final TextView pricePerLiter;

  @NonNull
  public final PromoBandView promoBandView;

  @NonNull
  public final ChipGroup quantitiesChipgroup;

  @NonNull
  public final TextView quantityHeader;

  @NonNull
  public final LinearLayout saleByLayout;

  @NonNull
  public final Chip six;

  @NonNull
  public final TextView sizeHeader;

  @NonNull
  public final TextView sizeTextfield;

  @NonNull
  public final TextView sweetnessTv;

  @NonNull
  public final Chip three;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final Chip twelve;

  @NonNull
  public final Chip two;

  @NonNull
  public final TextView typeYearBottleCount;

  @NonNull
  public final TextView wineColorTv;

  @NonNull
  public final LinearLayout wineNameLayout;

  @NonNull
  public final TextView wineNameTv;

  @NonNull
  public final ImageView winePicture;

  @NonNull
  public final TextView wineryNameTv;

  /**
   * Only stores the references and does no lookups or checks, so it relies on bind having rejected
   * every null beforehand. Parameters follow the field order, which is alphabetical. Many share
   * the type TextView, so two swapped arguments in the call from bind would still compile and
   * silently attach a field to the wrong view. A new view needs a matching spot in the field list,
   * this parameter list and that call.
   */
  private AddCartFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView addCartButton, @NonNull TextView alcoholLevel,
      @NonNull TextView appelationNameTv, @NonNull TextView banner, @NonNull TextView bioTv,
      @NonNull ImageView closeView, @NonNull TextView countryNameTv,
      @NonNull MaterialCardView fixCard, @NonNull Chip four, @NonNull ConstraintLayout header,
      @NonNull ConstraintLayout imageLayout, @NonNull ConstraintLayout infosWineLayout,
      @NonNull TextView linkMerchant, @NonNull TextView millesimeHeader,
      @NonNull TextView millesimeMessage, @NonNull TextView millesimeTextfield,
      @NonNull TextView nbImage, @NonNull NestedScrollView nestedAddCart, @NonNull Chip one,
      @NonNull EditText other, @NonNull ImageView pregnantWarning, @NonNull TextView priceItem,
      @NonNull TextView pricePerLiter, @NonNull PromoBandView promoBandView,
      @NonNull ChipGroup quantitiesChipgroup, @NonNull TextView quantityHeader,
      @NonNull LinearLayout saleByLayout, @NonNull Chip six, @NonNull TextView sizeHeader,
      @NonNull TextView sizeTextfield, @NonNull TextView sweetnessTv, @NonNull Chip three,
      @NonNull TextView title, @NonNull LinearLayout topLayout, @NonNull TextView totalPrice,
      @NonNull TextView totalText, @NonNull Chip twelve, @NonNull Chip two,
      @NonNull TextView typeYearBottleCount, @NonNull TextView wineColorTv,
      @NonNull LinearLayout wineNameLayout, @NonNull TextView wineNameTv,
      @NonNull ImageView winePicture, @NonNull TextView wineryNameTv) {
    this.rootView = rootView;
    this.addCartButton = addCartButton;
    this.alcoholLevel = alcoholLevel;
    this.appelationNameTv = appelationNameTv;
    this.banner = banner;
    this.bioTv = bioTv;
    this.closeView = closeView;
    this.countryNameTv = countryNameTv;
    this.fixCard = fixCard;
    this.four = four;
    this.header = header;
    this.imageLayout = imageLayout;
    this.infosWineLayout = infosWineLayout;
    this.linkMerchant = linkMerchant;
    this.millesimeHeader = millesimeHeader;
    this.millesimeMessage = millesimeMessage;
    this.millesimeTextfield = millesimeTextfield;
    this.nbImage = nbImage;
    this.nestedAddCart = nestedAddCart;
    this.one = one;
    this.other = other;
    this.pregnantWarning = pregnantWarning;
    this.priceItem = priceItem;
    this.pricePerLiter = pricePerLiter;
    this.promoBandView = promoBandView;
    this.quantitiesChipgroup = quantitiesChipgroup;
    this.quantityHeader = quantityHeader;
    this.saleByLayout = saleByLayout;
    this.six = six;
    this.sizeHeader = sizeHeader;
    this.sizeTextfield = sizeTextfield;
    this.sweetnessTv = sweetnessTv;
    this.three = three;
    this.title = title;
    this.topLayout = topLayout;
    this.totalPrice = totalPrice;
    this.totalText = totalText;
    this.twelve = twelve;
    this.two = two;
    this.typeYearBottleCount = typeYearBottleCount;
    this.wineColorTv = wineColorTv;
    this.wineNameLayout = wineNameLayout;
    this.wineNameTv = wineNameTv;
    this.winePicture = winePicture;
    this.wineryNameTv = wineryNameTv;
  }

  /**
   * Implements ViewBinding by returning the scroll view that bind received, which is also
   * nestedAddCart.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. No layout params from a parent are applied, and the tree stays
   * detached, so the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static AddCartFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With true and a null parent, addView is
   * called on null and throws NullPointerException.
   */
  @NonNull
  public static AddCartFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach set to false, even when attachToParent is true. Passing parent
    // still lets the inflater build layout params from it, and the explicit addView below does the
    // attaching. Inflating with attach set to true would return parent instead of the layout root,
    // and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.add_cart_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Accepts any view tree containing the expected ids, not only one built by inflate, for example
   * a tree a fragment has already inflated. Besides the NullPointerException for a missing id, it
   * throws ClassCastException when rootView is not a NestedScrollView, once the lookups before
   * that cast have succeeded.
   */
  @NonNull
  public static AddCartFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id for the error message.
    int id;
    // Labeled block: each break skips the return at the end of the block and lands on the throw
    // below it, so the code after the block runs only on failure. Lookups follow the alphabetical
    // field order. When several views are missing, the message names the first in that order: if
    // both banner and title are absent, it names banner.
    missingId: {
      id = R.id.add_cart_button;
      // findChildViewById searches the descendants of rootView. Its result is cast to the declared
      // type on assignment, so a view of another class under this id throws ClassCastException
      // instead of the missing-view error.
      TextView addCartButton = ViewBindings.findChildViewById(rootView, id);
      if (addCartButton == null) {
        break missingId;
      }

      id = R.id.alcohol_level;
      TextView alcoholLevel = ViewBindings.findChildViewById(rootView, id);
      if (alcoholLevel == null) {
        break missingId;
      }

      id = R.id.appelation_name_tv;
      TextView appelationNameTv = ViewBindings.findChildViewById(rootView, id);
      if (appelationNameTv == null) {
        break missingId;
      }

      id = R.id.banner;
      TextView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.bio_tv;
      TextView bioTv = ViewBindings.findChildViewById(rootView, id);
      if (bioTv == null) {
        break missingId;
      }

      id = R.id.close_view;
      ImageView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.country_name_tv;
      TextView countryNameTv = ViewBindings.findChildViewById(rootView, id);
      if (countryNameTv == null) {
        break missingId;
      }

      id = R.id.fix_card;
      MaterialCardView fixCard = ViewBindings.findChildViewById(rootView, id);
      if (fixCard == null) {
        break missingId;
      }

      id = R.id.four;
      Chip four = ViewBindings.findChildViewById(rootView, id);
      if (four == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.image_layout;
      ConstraintLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.infos_wine_layout;
      ConstraintLayout infosWineLayout = ViewBindings.findChildViewById(rootView, id);
      if (infosWineLayout == null) {
        break missingId;
      }

      id = R.id.link_merchant;
      TextView linkMerchant = ViewBindings.findChildViewById(rootView, id);
      if (linkMerchant == null) {
        break missingId;
      }

      id = R.id.millesime_header;
      TextView millesimeHeader = ViewBindings.findChildViewById(rootView, id);
      if (millesimeHeader == null) {
        break missingId;
      }

      id = R.id.millesime_message;
      TextView millesimeMessage = ViewBindings.findChildViewById(rootView, id);
      if (millesimeMessage == null) {
        break missingId;
      }

      id = R.id.millesime_textfield;
      TextView millesimeTextfield = ViewBindings.findChildViewById(rootView, id);
      if (millesimeTextfield == null) {
        break missingId;
      }

      id = R.id.nb_image;
      TextView nbImage = ViewBindings.findChildViewById(rootView, id);
      if (nbImage == null) {
        break missingId;
      }

      // This field refers to the root itself rather than to a descendant, so it is cast directly
      // instead of looked up and is never part of the missing-id check.
      NestedScrollView nestedAddCart = (NestedScrollView) rootView;

      id = R.id.one;
      Chip one = ViewBindings.findChildViewById(rootView, id);
      if (one == null) {
        break missingId;
      }

      id = R.id.other;
      EditText other = ViewBindings.findChildViewById(rootView, id);
      if (other == null) {
        break missingId;
      }

      id = R.id.pregnant_warning;
      ImageView pregnantWarning = ViewBindings.findChildViewById(rootView, id);
      if (pregnantWarning == null) {
        break missingId;
      }

      id = R.id.price_item;
      TextView priceItem = ViewBindings.findChildViewById(rootView, id);
      if (priceItem == null) {
        break missingId;
      }

      id = R.id.price_per_liter;
      TextView pricePerLiter = ViewBindings.findChildViewById(rootView, id);
      if (pricePerLiter == null) {
        break missingId;
      }

      id = R.id.promo_band_view;
      // PromoBandView is a class from this project's own UI package. The layout must declare that
      // exact class, or a subclass, under this id for the assignment's cast to pass.
      PromoBandView promoBandView = ViewBindings.findChildViewById(rootView, id);
      if (promoBandView == null) {
        break missingId;
      }

      id = R.id.quantities_chipgroup;
      ChipGroup quantitiesChipgroup = ViewBindings.findChildViewById(rootView, id);
      if (quantitiesChipgroup == null) {
        break missingId;
      }

      id = R.id.quantity_header;
      TextView quantityHeader = ViewBindings.findChildViewById(rootView, id);
      if (quantityHeader == null) {
        break missingId;
      }

      id = R.id.sale_by_layout;
      LinearLayout saleByLayout = ViewBindings.findChildViewById(rootView, id);
      if (saleByLayout == null) {
        break missingId;
      }

      id = R.id.six;
      Chip six = ViewBindings.findChildViewById(rootView, id);
      if (six == null) {
        break missingId;
      }

      id = R.id.size_header;
      TextView sizeHeader = ViewBindings.findChildViewById(rootView, id);
      if (sizeHeader == null) {
        break missingId;
      }

      id = R.id.size_textfield;
      TextView sizeTextfield = ViewBindings.findChildViewById(rootView, id);
      if (sizeTextfield == null) {
        break missingId;
      }

      id = R.id.sweetness_tv;
      TextView sweetnessTv = ViewBindings.findChildViewById(rootView, id);
      if (sweetnessTv == null) {
        break missingId;
      }

      id = R.id.three;
      Chip three = ViewBindings.findChildViewById(rootView, id);
      if (three == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_layout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.total_price;
      TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      id = R.id.total_text;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      id = R.id.twelve;
      Chip twelve = ViewBindings.findChildViewById(rootView, id);
      if (twelve == null) {
        break missingId;
      }

      id = R.id.two;
      Chip two = ViewBindings.findChildViewById(rootView, id);
      if (two == null) {
        break missingId;
      }

      id = R.id.type_year_bottle_count;
      TextView typeYearBottleCount = ViewBindings.findChildViewById(rootView, id);
      if (typeYearBottleCount == null) {
        break missingId;
      }

      id = R.id.wine_color_tv;
      TextView wineColorTv = ViewBindings.findChildViewById(rootView, id);
      if (wineColorTv == null) {
        break missingId;
      }

      id = R.id.wine_name_layout;
      LinearLayout wineNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (wineNameLayout == null) {
        break missingId;
      }

      id = R.id.wine_name_tv;
      TextView wineNameTv = ViewBindings.findChildViewById(rootView, id);
      if (wineNameTv == null) {
        break missingId;
      }

      id = R.id.wine_picture;
      ImageView winePicture = ViewBindings.findChildViewById(rootView, id);
      if (winePicture == null) {
        break missingId;
      }

      id = R.id.winery_name_tv;
      TextView wineryNameTv = ViewBindings.findChildViewById(rootView, id);
      if (wineryNameTv == null) {
        break missingId;
      }

      // Reached only when every lookup has returned non-null. rootView is cast again for the first
      // argument, which is why the root field and nestedAddCart end up holding the same object.
      return new AddCartFragmentBinding((NestedScrollView) rootView, addCartButton, alcoholLevel,
          appelationNameTv, banner, bioTv, closeView, countryNameTv, fixCard, four, header,
          imageLayout, infosWineLayout, linkMerchant, millesimeHeader, millesimeMessage,
          millesimeTextfield, nbImage, nestedAddCart, one, other, pregnantWarning, priceItem,
          pricePerLiter, promoBandView, quantitiesChipgroup, quantityHeader, saleByLayout, six,
          sizeHeader, sizeTextfield, sweetnessTv, three, title, topLayout, totalPrice, totalText,
          twelve, two, typeYearBottleCount, wineColorTv, wineNameLayout, wineNameTv, winePicture,
          wineryNameTv);
    }
    // getResourceName turns the numeric id left by the failed lookup into its full resource name,
    // in package:type/entry form. The message therefore names exactly the view that was absent,
    // not just a number.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding object is created on this path, so callers never receive an instance with some
    // views missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
