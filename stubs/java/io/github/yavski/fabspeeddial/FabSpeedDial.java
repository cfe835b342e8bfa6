// Stand-in for FabSpeedDial (io.github.yavski:fabspeeddial, a UI library not served here): a round
// button that, when tapped, opens the menu named by the layout attribute fabMenu as a column of
// titled buttons above it.
package io.github.yavski.fabspeeddial;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.internal.NavigationMenu;
import com.weldalix.tandrwsty.R;

public class FabSpeedDial extends LinearLayout {

    public interface MenuListener {

        /** Called with the freshly inflated menu before it opens; false keeps it closed. */
        boolean onPrepareMenu(NavigationMenu navigationMenu);

        boolean onMenuItemSelected(MenuItem menuItem);

        void onMenuClosed();
    }

    private final int menuRes;
    private final LinearLayout itemsLayout;
    private final ImageButton fab;
    private MenuListener menuListener;

    public FabSpeedDial(Context context) {
        this(context, null);
    }

    public FabSpeedDial(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FabSpeedDial);
        // Only fabMenu is read; the library's other attributes, such as fabDrawable and
        // fabGravity, have no effect in this stub.
        menuRes = a.getResourceId(R.styleable.FabSpeedDial_fabMenu, 0);
        a.recycle();
        setOrientation(VERTICAL);
        setGravity(Gravity.END | Gravity.BOTTOM);

        itemsLayout = new LinearLayout(context);
        itemsLayout.setOrientation(VERTICAL);
        itemsLayout.setGravity(Gravity.END);
        itemsLayout.setVisibility(GONE);
        addView(itemsLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        fab = new ImageButton(context);
        // The icon is fixed here, while the library takes it from its fabDrawable attribute.
        fab.setImageResource(android.R.drawable.ic_input_add);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(accentColor(context));
        fab.setBackground(circle);
        fab.setElevation(dp(6));
        fab.setOnClickListener(v -> {
            if (itemsLayout.getVisibility() == VISIBLE) {
                closeMenu();
            } else {
                openMenu();
            }
        });
        addView(fab, new LayoutParams(dp(56), dp(56)));
    }

    public void setMenuListener(MenuListener menuListener) {
        this.menuListener = menuListener;
    }

    private void openMenu() {
        NavigationMenu menu = new NavigationMenu(getContext());
        if (menuRes != 0) {
            new MenuInflater(getContext()).inflate(menuRes, menu);
        }
        if (menuListener != null && !menuListener.onPrepareMenu(menu)) {
            return;
        }
        itemsLayout.removeAllViews();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (item.isVisible()) {
                // Each item is a plain titled text button in this stub, where the library shows a
                // small round button with a label card.
                itemsLayout.addView(itemButton(item));
            }
        }
        itemsLayout.setVisibility(VISIBLE);
        fab.setRotation(45);
    }

    private void closeMenu() {
        itemsLayout.setVisibility(GONE);
        itemsLayout.removeAllViews();
        fab.setRotation(0);
        if (menuListener != null) {
            menuListener.onMenuClosed();
        }
    }

    private TextView itemButton(MenuItem item) {
        TextView button = new TextView(getContext());
        button.setText(item.getTitle());
        Drawable icon = item.getIcon();
        if (icon != null) {
            icon.setBounds(0, 0, dp(24), dp(24));
            button.setCompoundDrawablesRelative(icon, null, null, null);
        }
        button.setCompoundDrawablePadding(dp(8));
        button.setGravity(Gravity.CENTER_VERTICAL);
        button.setPadding(dp(12), dp(8), dp(12), dp(8));
        button.setTextColor(0xDE000000);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xFFFFFFFF);
        background.setCornerRadius(dp(20));
        button.setBackground(background);
        button.setElevation(dp(2));
        button.setOnClickListener(v -> {
            if (menuListener != null) {
                menuListener.onMenuItemSelected(item);
            }
            closeMenu();
        });
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.setMargins(dp(4), dp(4), dp(4), dp(8));
        button.setLayoutParams(params);
        return button;
    }

    private static int accentColor(Context context) {
        TypedValue value = new TypedValue();
        boolean found = context.getTheme().resolveAttribute(android.R.attr.colorAccent, value, true);
        return found && value.type >= TypedValue.TYPE_FIRST_COLOR_INT
                && value.type <= TypedValue.TYPE_LAST_COLOR_INT ? value.data : 0xFFFF4081;
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
