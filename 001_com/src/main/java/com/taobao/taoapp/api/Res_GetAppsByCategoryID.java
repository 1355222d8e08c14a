/*
 * Carries one page of AppInfo entries with paging figures, a 64-bit total and 32-bit current page,
 * page count and page size, as a reply message that is also its own protostuff schema. writeTo
 * emits the list as repeated field 1 and then fields 2 to 5, each only when set. mergeFrom reads
 * fields in any order until the input reports 0. readExternal and writeExternal pass Java
 * serialization through the same methods via GraphIOUtil. The paging values are stored as
 * received; nothing here computes them or checks them against each other or the list size.
 */
package com.taobao.taoapp.api;

import com.dyuproject.protostuff.GraphIOUtil;
import com.dyuproject.protostuff.Input;
import com.dyuproject.protostuff.Message;
import com.dyuproject.protostuff.Output;
import com.dyuproject.protostuff.Schema;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;

public final class Res_GetAppsByCategoryID implements Message<Res_GetAppsByCategoryID>, Schema<Res_GetAppsByCategoryID>, Externalizable
{

    public static Schema<Res_GetAppsByCategoryID> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static Res_GetAppsByCategoryID getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }
    
    /**
     * Shared instance returned as schema and default; setting any field on it would change it for
     * all callers.
     */
    static final Res_GetAppsByCategoryID DEFAULT_INSTANCE = new Res_GetAppsByCategoryID();
    

    
    /**
     * Null until set or decoded; getAppsList returns this same list, not a copy.
     */
    private List<AppInfo> apps;
    /**
     * Held as a Long and sent as a 64-bit integer, unlike the three Integer paging fields sent as
     * 32-bit.
     */
    private Long totalCount;
    private Integer currentPage;
    private Integer totalPage;
    private Integer pageSize;
    
    public Res_GetAppsByCategoryID()
    {
        
    }
    
    // getters and setters
    
    // apps

    public List<AppInfo> getAppsList()
    {
        return apps;
    }

    public void setAppsList(List<AppInfo> apps)
    {
        this.apps = apps;
    }

    // totalCount

    public Long getTotalCount()
    {
        return totalCount;
    }

    public void setTotalCount(Long totalCount)
    {
        this.totalCount = totalCount;
    }

    // currentPage

    public Integer getCurrentPage()
    {
        return currentPage;
    }

    public void setCurrentPage(Integer currentPage)
    {
        this.currentPage = currentPage;
    }

    // totalPage

    public Integer getTotalPage()
    {
        return totalPage;
    }

    public void setTotalPage(Integer totalPage)
    {
        this.totalPage = totalPage;
    }

    // pageSize

    public Integer getPageSize()
    {
        return pageSize;
    }

    public void setPageSize(Integer pageSize)
    {
        this.pageSize = pageSize;
    }
    
    /**
     * Merges a length-prefixed, graph-form message from the stream into this object, which also
     * acts as the schema.
     */
    public void readExternal(ObjectInput in) throws IOException
    {
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }
    
    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    public Schema<Res_GetAppsByCategoryID> cachedSchema()
    {
        return this;
    }

    // schema methods

    public Res_GetAppsByCategoryID newMessage()
    {
        return new Res_GetAppsByCategoryID();
    }

    public Class<Res_GetAppsByCategoryID> typeClass()
    {
        return Res_GetAppsByCategoryID.class;
    }

    public String messageName()
    {
        return Res_GetAppsByCategoryID.class.getSimpleName();
    }
    
    public String messageFullName()
    {
        return Res_GetAppsByCategoryID.class.getName();
    }

    /**
     * No field is required, so any of the five getters may return null after decoding.
     */
    public boolean isInitialized(Res_GetAppsByCategoryID message)
    {
        return true;
    }

    public void mergeFrom(Input input, Res_GetAppsByCategoryID message) throws IOException
    {
        // Continues until readFieldNumber returns 0; a scalar field seen twice keeps the later
        // value, and unknown numbers go to handleUnknownField.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    if(message.apps == null)
                        message.apps = new ArrayList<AppInfo>();
                    // The list is created on the first entry and grown after that, so merging into
                    // a message with apps appends to them; null makes each AppInfo fresh.
                    message.apps.add(input.mergeObject(null, AppInfo.getSchema()));
                    break;
                case 2:
                    message.totalCount = input.readInt64();
                    break;
                case 3:
                    message.currentPage = input.readInt32();
                    break;
                case 4:
                    message.totalPage = input.readInt32();
                    break;
                case 5:
                    message.pageSize = input.readInt32();
                    break;
                default:
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, Res_GetAppsByCategoryID message) throws IOException
    {
        // The list goes first, before fields 2 to 5, though mergeFrom accepts the fields in any
        // order.
        if(message.apps != null)
        {
            for(AppInfo apps : message.apps)
            {
                // Null entries are dropped, so ten apps with one null decode as nine while the
                // paging fields stay as written.
                if(apps != null)
                    output.writeObject(1, apps, AppInfo.getSchema(), true);
            }
        }

        // Each paging field is written only when non-null, so an unset page size is absent on the
        // wire and null again after decoding.
        if(message.totalCount != null)
             output.writeInt64(2, message.totalCount, false);

        if(message.currentPage != null)
             output.writeInt32(3, message.currentPage, false);

        if(message.totalPage != null)
             output.writeInt32(4, message.totalPage, false);

        if(message.pageSize != null)
             output.writeInt32(5, message.pageSize, false);
    }
    
    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "apps";
            case 2: return "totalCount";
            case 3: return "currentPage";
            case 4: return "totalPage";
            case 5: return "pageSize";
            default: return null;
        }
    }
    
    public int getFieldNumber(String name)
    {
        final Integer number = __fieldMap.get(name);
        // Unknown names give 0, the number mergeFrom treats as end of message.
        return number == null ? 0 : number.intValue();
    }
    
    /**
     * Name-to-number table read by getFieldNumber, filled once at class load; its numbers must
     * match getFieldName and writeTo.
     */
    private static final java.util.HashMap<String,Integer> __fieldMap = new java.util.HashMap<String,Integer>();
    static
    {
        __fieldMap.put("apps", 1);
        __fieldMap.put("totalCount", 2);
        __fieldMap.put("currentPage", 3);
        __fieldMap.put("totalPage", 4);
        __fieldMap.put("pageSize", 5);
    }
    
}
