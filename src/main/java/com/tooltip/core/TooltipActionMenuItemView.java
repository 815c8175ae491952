/*
 * Shows one action-bar menu item as a centred text view with an optional left icon, taking the
 * item from the parent ActionMenuView whose menu holds an item with this view's id. Attaching
 * binds that item; bindMenuItem copies its icon, condensed title and enabled state, then
 * updateContentAndTooltip decides whether the title is visible and sets the content description
 * and tooltip. Configuration changes recompute the wide-screen flag and refresh that decision,
 * clicks go to the parent as item invoker, and enabling is forwarded to the menu item.
 */
package com.tooltip.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.TooltipCompat;
import androidx.core.content.ContextCompat;
import androidx.core.internal.view.SupportMenuItem;
import androidx.core.widget.TextViewCompat;

public class TooltipActionMenuItemView extends FrameLayout {
    public int maxIconSize;
    public CharSequence title;
    public MenuBuilder.ItemInvoker itemInvoker;
    public boolean wideScreen;
    public TextView titleView;
    public MenuItem menuItem;

    public TooltipActionMenuItemView(final Context context, final AttributeSet attrs) {
        this(context, attrs, android.R.attr.actionButtonStyle);
    }

    public TooltipActionMenuItemView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
        // 32dp in pixels, rounded; at density 2.0, 32 * 2 + 0.5 = 64.5 gives 64.
        maxIconSize = (int) (32.0f * context.getResources().getDisplayMetrics().density + 0.5f);
        wideScreen = isWideScreen();
        (titleView = new AppCompatTextView(context, null)).setGravity(Gravity.CENTER);
        final TypedValue typedValue = new TypedValue();
        // Text colour and appearance come from the theme's action menu attributes, resolved to
        // resource ids.
        context.getTheme().resolveAttribute(android.R.attr.actionMenuTextColor, typedValue, true);
        titleView.setTextColor(ContextCompat.getColorStateList(context, typedValue.resourceId));
        final TypedValue typedValue2 = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.actionMenuTextAppearance, typedValue2, true);
        TextViewCompat.setTextAppearance(titleView, typedValue2.resourceId);
        final FrameLayout.LayoutParams defaultLayoutParams = this.generateDefaultLayoutParams();
        defaultLayoutParams.gravity = Gravity.CENTER;
        this.addView(titleView, defaultLayoutParams);
    }

    /**
     * Scales the icon to fit a maxIconSize square, keeping its aspect ratio. With max 64, a 100x50
     * icon becomes 64x32 and a 20x100 icon becomes 12x64. The local maxIconSize ends as the height
     * used in the bounds. A null drawable clears the icon.
     */
    private void setIcon(final Drawable drawable) {
        if (drawable != null) {
            int intrinsicWidth = drawable.getIntrinsicWidth();
            int intrinsicHeight = drawable.getIntrinsicHeight();
            int maxIconSize = this.maxIconSize;
            if (intrinsicWidth > maxIconSize) {
                intrinsicHeight = (int) (intrinsicHeight * (maxIconSize / (float)intrinsicWidth));
                intrinsicWidth = maxIconSize;
            }
            if (intrinsicHeight > maxIconSize) {
                intrinsicWidth = (int) (intrinsicWidth * (maxIconSize / (float)intrinsicHeight));
            } else {
                maxIconSize = intrinsicHeight;
            }
            drawable.setBounds(0, 0, intrinsicWidth, maxIconSize);
        }
        this.titleView.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * Only stores the title; it reaches the text view through updateContentAndTooltip.
     */
    private void setTitle(final CharSequence title) {
        this.title = title;
    }

    /**
     * super.setEnabled changes the view itself, since the override only writes to the menu item.
     * Icon and title must be set before updateContentAndTooltip reads them.
     */
    public final void bindMenuItem(final MenuItem menuItem) {
        this.menuItem = menuItem;
        this.setIcon(menuItem.getIcon());
        this.setTitle(menuItem.getTitleCondensed());
        super.setEnabled(menuItem.isEnabled());
        this.updateContentAndTooltip();
    }

    /**
     * True when the screen is at least 480dp wide or in landscape orientation.
     */
    public final boolean isWideScreen() {
        final Configuration configuration = this.getContext().getResources().getConfiguration();
        return configuration.screenWidthDp >= 480 || (configuration.screenWidthDp >= 640 && configuration.screenHeightDp >= 480) || configuration.orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    @SuppressLint("RestrictedApi")
    public final void updateContentAndTooltip() {
        // The title shows when it is non-empty and either there is no icon or the item shows its
        // text as an action on a wide screen. The non-short-circuit & evaluates the right side even
        // for an empty title, so the item must be non-null and, when it has an icon, a MenuItemImpl.
        final boolean showTitle = !TextUtils.isEmpty(this.title) & (this.menuItem.getIcon() == null || (((MenuItemImpl)this.menuItem).showsTextAsAction() && this.wideScreen));
        this.titleView.setText(showTitle ? this.title : null);
        // MenuItem only offers its own description from API 26; below that, only SupportMenuItem
        // items supply one.
        final CharSequence contentDescription = (this.menuItem instanceof SupportMenuItem) ? ((SupportMenuItem)this.menuItem).getContentDescription() : ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) ? this.menuItem.getContentDescription() : null);
        // without an own description the title is used, unless it is already shown as text
        describe: {
            clearDescription: {
                if (TextUtils.isEmpty(contentDescription)) {
                    if (showTitle) {
                        break clearDescription;
                    }
                    this.setContentDescription(this.menuItem.getTitle());
                    break describe;
                }
                this.setContentDescription(contentDescription);
                break describe;
            }
            // Reached only when the item has no own description and its title is shown as text.
            this.setContentDescription(null);
        }
        final CharSequence tooltipText = (this.menuItem instanceof SupportMenuItem) ? ((SupportMenuItem)this.menuItem).getTooltipText() : ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) ? this.menuItem.getTooltipText() : null);
        // Own tooltip text wins; otherwise the title is the tooltip only when it is not shown. For
        // example an item titled Save with an icon on a narrow screen gets tooltip and description
        // Save.
        TooltipCompat.setTooltipText(this, TextUtils.isEmpty(tooltipText) ? (showTitle ? null : this.menuItem.getTitle()) : tooltipText);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The parent must be an ActionMenuView, or the cast throws; it also serves as the item
        // invoker for clicks.
        final ActionMenuView parent = (ActionMenuView)this.getParent();
        this.itemInvoker = parent;
        final Menu menu = parent.getMenu();
        // Binds the first item whose id equals this view's id; with no match menuItem stays null
        // and the title view stays empty.
        for (int i = 0; i < menu.size(); ++i) {
            final MenuItem item = menu.getItem(i);
            if (item.getItemId() == this.getId()) {
                this.bindMenuItem(item);
                break;
            }
        }
    }

    @Override
    public void onConfigurationChanged(final Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // Orientation or width changes can flip wideScreen, which decides whether an item with an
        // icon shows its title.
        this.wideScreen = this.isWideScreen();
        if (this.menuItem != null) {
            this.updateContentAndTooltip();
        }
    }

    @Override
    @SuppressLint("RestrictedApi")
    public boolean performClick() {
        // Before attachment there is no invoker and only the normal click handling runs.
        if (this.itemInvoker != null) {
            this.itemInvoker.invokeItem((MenuItemImpl)this.menuItem);
        }
        return super.performClick();
    }

    @Override
    public void setEnabled(final boolean enabled) {
        // Writes only to the menu item; the view's own enabled state follows on the next
        // bindMenuItem.
        if (this.menuItem != null) {
            this.menuItem.setEnabled(enabled);
        }
    }

    @Override
    public void setVisibility(final int visibility) {
        // Each visibility change rebinds, refreshing icon, title and enabled state from the item.
        super.setVisibility(visibility);
        if (this.menuItem != null) {
            this.bindMenuItem(this.menuItem);
        }
    }
}
