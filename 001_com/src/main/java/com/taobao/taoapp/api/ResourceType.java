/*
 * Lists resource kinds, each tied to a fixed wire number from 3 to 7, for protostuff's EnumLite,
 * and maps those numbers back to constants.
 */
package com.taobao.taoapp.api;

import com.dyuproject.protostuff.EnumLite;

public enum ResourceType
implements EnumLite<ResourceType>
{
    ResourceType_APP(3), 
    ResourceType_EBOOK(4), 
    ResourceType_MUSIC(5), 
    ResourceType_WALLPAPER(6), 
    ResourceType_VIDEO(7);
    
    public final int number;
    
    private ResourceType (int number)
    {
        this.number = number;
    }
    
    public int getNumber()
    {
        return number;
    }

    /**
     * Reverse of getNumber. A number outside 3 to 7, such as 0 or 8, returns null rather than
     * throwing, so callers must check the result.
     */
    public static ResourceType valueOf(int number)
    {
        switch(number)
        {
            case 3: return ResourceType_APP;
            case 4: return ResourceType_EBOOK;
            case 5: return ResourceType_MUSIC;
            case 6: return ResourceType_WALLPAPER;
            case 7: return ResourceType_VIDEO;
            default: return null;
        }
    }
}
