/*
 * Holds the settings of one tab layout as a serializable bean: identity and owner, on/off flags,
 * colors, featured-content lists and the sizes given to tabs and featured content. Values are only
 * stored and read back, and no method checks one field against another. Flags kept as Boolean
 * wrappers may be null when never set, and their getters turn null into false, so callers always
 * read a plain yes or no. The menu bar position falls back to the below constant when unset.
 */
package com.garrilin.streannott.model.content;

import com.garrilin.streannott.model.reseller.FeaturedContentDTO;

import java.io.Serializable;
import java.util.List;

public class TabLayoutContent implements Serializable {

    /**
     * Orientation values offered to callers; getOrientation returns whatever string was stored and
     * does not check it against these.
     */
    public static final String ORIENTATION_PORTRAIT = "portrait";
    public static final String ORIENTATION_LANDSCAPE = "landscape";

    /**
     * Menu bar positions; TAB_POSITION_BELOW is also what getMenuBarPosition reports when no
     * position is set.
     */
    public static final String TAB_POSITION_BELOW = "below";
    public static final String TAB_POSITION_ABOVE = "above";

    private String id;
    /**
     * Wrapper type, so null means never set; getHasSideFeaturedContent reads null as false.
     */
    private Boolean hasSideFeaturedContent;
    /**
     * Primitive, unlike the side flag above, so it starts false and can never be null.
     */
    private boolean hasFeaturedContent;
    /**
     * All four may be null; each getter maps null to false, so true comes back only after a set
     * with Boolean.TRUE.
     */
    private Boolean allowLandscapePhones, isActive, allowLandscapeTablets, isDefault;
    private String name, resellerId;
    private List<AppLayout> layouts;
    private Boolean fromPublic;
    private String orientation;

    private String featuredContentType;
    /**
     * The three featured-content lists are stored and returned by reference, with no copy and no
     * null check, so a caller editing a returned list edits this object's list.
     */
    private List<FeaturedContentDTO> featuredContent;
    private List<FeaturedContentDTO> landscapeFeaturedContent;
    private List<FeaturedContentDTO> sideFeaturedContent;

    /**
     * Colors are kept as plain strings; nothing here parses them or checks their format.
     */
    private String mainSelectorColor;
    private String featuredContentColor;
    private String fontTabColor;
    private String inactiveTabFontColor;
    private String tabBackgroundColor;
    private String topBarColor;

    private Boolean hasLeftNavigationDrawer;

    private String moviesDescriptionColor, moviesRelatedContentColor;

    private String menuBarPosition;

    /**
     * Size fields are ints with no range check and default to 0 when never set; nothing here makes
     * featuredContentPercent and tabsPercent add up to any total.
     */
    private int featuredContentPercent;
    private int tabsPercent;
    private int tabsHeightX;
    private int featuredContentHeightX;

    /**
     * Starts false and changes only through setFromTabLayoutX.
     */
    private boolean isFromTabLayoutX = false;

    /**
     * Starts false; toString leaves this and the height and layout-X fields out.
     */
    private boolean continueWatching = false;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The wrapper is unboxed only after the null check, because unboxing null would throw
     * NullPointerException. Example: never set gives false, Boolean.FALSE gives false,
     * Boolean.TRUE gives true.
     */
    public boolean getAllowLandscapePhones() {
        if (allowLandscapePhones == null) {
            return false;
        } else {
            return allowLandscapePhones;
        }
    }

    /**
     * Accepts null, which makes the getter read false again.
     */
    public void setAllowLandscapePhones(Boolean allowLandscapePhones) {
        this.allowLandscapePhones = allowLandscapePhones;
    }

    /**
     * Backed by the isActive field but exposed as the property active through getActive and
     * setActive; null reads as false.
     */
    public boolean getActive() {
        if (isActive == null) {
            return false;
        } else {
            return isActive;
        }
    }

    public void setActive(Boolean active) {
        isActive = active;
    }

    public boolean getAllowLandscapeTablets() {
        if (allowLandscapeTablets == null) {
            return false;
        } else {
            return allowLandscapeTablets;
        }
    }

    public void setAllowLandscapeTablets(Boolean allowLandscapeTablets) {
        this.allowLandscapeTablets = allowLandscapeTablets;
    }

    public boolean getDefault() {
        if (isDefault == null) {
            return false;
        } else {
            return isDefault;
        }
    }

    public void setDefault(Boolean aDefault) {
        isDefault = aDefault;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getResellerId() {
        return resellerId;
    }

    public void setResellerId(String resellerId) {
        this.resellerId = resellerId;
    }

    /**
     * Returns the stored list itself, which is null if never set.
     */
    public List<AppLayout> getLayouts() {
        return layouts;
    }

    public void setLayouts(List<AppLayout> layouts) {
        this.layouts = layouts;
    }

    public boolean getFromPublic() {
        if (fromPublic == null) {
            return false;
        } else {
            return fromPublic;
        }
    }

    public void setFromPublic(Boolean fromPublic) {
        this.fromPublic = fromPublic;
    }

    public boolean getHasSideFeaturedContent() {
        if (hasSideFeaturedContent == null) {
            return false;
        } else {
            return hasSideFeaturedContent;
        }
    }

    public void setHasSideFeaturedContent(Boolean hasSideFeaturedContent) {
        this.hasSideFeaturedContent = hasSideFeaturedContent;
    }

    public String getOrientation() {
        return orientation;
    }

    public void setOrientation(String orientation) {
        this.orientation = orientation;
    }

    public List<FeaturedContentDTO> getFeaturedContent() {
        return featuredContent;
    }

    public void setFeaturedContent(List<FeaturedContentDTO> featuredContent) {
        this.featuredContent = featuredContent;
    }

    public List<FeaturedContentDTO> getSideFeaturedContent() {
        return sideFeaturedContent;
    }

    public void setSideFeaturedContent(List<FeaturedContentDTO> sideFeaturedContent) {
        this.sideFeaturedContent = sideFeaturedContent;
    }

    public List<FeaturedContentDTO> getLandscapeFeaturedContent() {
        return landscapeFeaturedContent;
    }

    public void setLandscapeFeaturedContent(List<FeaturedContentDTO> landscapeFeaturedContent) {
        this.landscapeFeaturedContent = landscapeFeaturedContent;
    }

    public String getFeaturedContentType() {
        return featuredContentType;
    }

    public void setFeaturedContentType(String featuredContentType) {
        this.featuredContentType = featuredContentType;
    }

    public String getMainSelectorColor() {
        return mainSelectorColor;
    }

    public void setMainSelectorColor(String mainSelectorColor) {
        this.mainSelectorColor = mainSelectorColor;
    }

    public String getFeaturedContentColor() {
        return featuredContentColor;
    }

    public void setFeaturedContentColor(String featuredContentColor) {
        this.featuredContentColor = featuredContentColor;
    }

    public String getFontTabColor() {
        return fontTabColor;
    }

    public void setFontTabColor(String fontTabColor) {
        this.fontTabColor = fontTabColor;
    }

    public String getInactiveTabFontColor() {
        return inactiveTabFontColor;
    }

    public void setInactiveTabFontColor(String inactiveTabFontColor) {
        this.inactiveTabFontColor = inactiveTabFontColor;
    }

    public String getTabBackgroundColor() {
        return tabBackgroundColor;
    }

    public void setTabBackgroundColor(String tabBackgroundColor) {
        this.tabBackgroundColor = tabBackgroundColor;
    }

    /**
     * Declared to return Boolean, yet never returns null: an unset field yields false, autoboxed.
     */
    public Boolean getHasLeftNavigationDrawer() {
        if (hasLeftNavigationDrawer == null) {
            return  false;
        } else {
            return hasLeftNavigationDrawer;
        }
    }

    public void setHasLeftNavigationDrawer(Boolean hasLeftNavigationDrawer) {
        this.hasLeftNavigationDrawer = hasLeftNavigationDrawer;
    }

    public String getTopBarColor() {
        return topBarColor;
    }

    public void setTopBarColor(String topBarColor) {
        this.topBarColor = topBarColor;
    }

    public String getMoviesDescriptionColor() {
        return moviesDescriptionColor;
    }

    public void setMoviesDescriptionColor(String moviesDescriptionColor) {
        this.moviesDescriptionColor = moviesDescriptionColor;
    }

    public String getMoviesRelatedContentColor() {
        return moviesRelatedContentColor;
    }

    public void setMoviesRelatedContentColor(String moviesRelatedContentColor) {
        this.moviesRelatedContentColor = moviesRelatedContentColor;
    }

    public String getMenuBarPosition() {
        // Example: with nothing set, or after setMenuBarPosition(null), this returns "below"; any
        // other string, even one outside the two constants, is returned unchanged.
        return menuBarPosition == null ? TAB_POSITION_BELOW : menuBarPosition;
    }

    public void setMenuBarPosition(String menuBarPosition) {
        this.menuBarPosition = menuBarPosition;
    }

    /**
     * Returns the primitive directly, so false when never set.
     */
    public boolean getHasFeaturedContent() {
        return hasFeaturedContent;
    }

    /**
     * Takes a primitive, so unlike the Boolean setters it cannot clear the flag to null.
     */
    public void setHasFeaturedContent(boolean hasFeaturedContent) {
        this.hasFeaturedContent = hasFeaturedContent;
    }

    public int getFeaturedContentPercent() {
        return featuredContentPercent;
    }

    public void setFeaturedContentPercent(int featuredContentPercent) {
        this.featuredContentPercent = featuredContentPercent;
    }

    public int getTabsPercent() {
        return tabsPercent;
    }

    public void setTabsPercent(int tabsPercent) {
        this.tabsPercent = tabsPercent;
    }

    public int getTabsHeightX() {
        return tabsHeightX;
    }

    public void setTabsHeightX(int tabsHeightX) {
        this.tabsHeightX = tabsHeightX;
    }

    /**
     * The field itself carries the is prefix, so the accessor pair is isFromTabLayoutX and
     * setFromTabLayoutX.
     */
    public boolean isFromTabLayoutX() {
        return isFromTabLayoutX;
    }

    public void setFromTabLayoutX(boolean fromTabLayoutX) {
        isFromTabLayoutX = fromTabLayoutX;
    }

    public int getFeaturedContentHeightX() {
        return featuredContentHeightX;
    }

    public void setFeaturedContentHeightX(int featuredContentHeightX) {
        this.featuredContentHeightX = featuredContentHeightX;
    }

    public boolean isContinueWatching() {
        return continueWatching;
    }

    public void setContinueWatching(boolean continueWatching) {
        this.continueWatching = continueWatching;
    }

    @Override
    public String toString() {
        // Prints raw field values, so unset Boolean flags show as null here even though their
        // getters report false; tabsHeightX, featuredContentHeightX, isFromTabLayoutX and
        // continueWatching are not part of the text.
        return "TabLayoutContent{" +
                "id='" + id + '\'' +
                ", hasSideFeaturedContent=" + hasSideFeaturedContent +
                ", hasFeaturedContent=" + hasFeaturedContent +
                ", allowLandscapePhones=" + allowLandscapePhones +
                ", isActive=" + isActive +
                ", allowLandscapeTablets=" + allowLandscapeTablets +
                ", isDefault=" + isDefault +
                ", name='" + name + '\'' +
                ", resellerId='" + resellerId + '\'' +
                ", layouts=" + layouts +
                ", fromPublic=" + fromPublic +
                ", orientation='" + orientation + '\'' +
                ", featuredContentType='" + featuredContentType + '\'' +
                ", featuredContent=" + featuredContent +
                ", landscapeFeaturedContent=" + landscapeFeaturedContent +
                ", sideFeaturedContent=" + sideFeaturedContent +
                ", mainSelectorColor='" + mainSelectorColor + '\'' +
                ", featuredContentColor='" + featuredContentColor + '\'' +
                ", fontTabColor='" + fontTabColor + '\'' +
                ", inactiveTabFontColor='" + inactiveTabFontColor + '\'' +
                ", tabBackgroundColor='" + tabBackgroundColor + '\'' +
                ", topBarColor='" + topBarColor + '\'' +
                ", hasLeftNavigationDrawer=" + hasLeftNavigationDrawer +
                ", moviesDescriptionColor='" + moviesDescriptionColor + '\'' +
                ", moviesRelatedContentColor='" + moviesRelatedContentColor + '\'' +
                ", menuBarPosition='" + menuBarPosition + '\'' +
                ", featuredContentPercent=" + featuredContentPercent +
                ", tabsPercent=" + tabsPercent +
                '}';
    }
}
