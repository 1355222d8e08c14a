/*
 * Defines a protostuff message holding a status code, a text message, two optional counts (size
 * and allPage) and a list of MusicBoardInfo entries, and makes the class serve as its own schema.
 * mergeFrom reads tagged fields from an Input until field number 0, and writeTo emits them to an
 * Output but refuses to write while status or msg is null. readExternal and writeExternal pass the
 * stream to GraphIOUtil with this object as both message and schema, so Java serialization uses
 * the same length-delimited protostuff encoding. getFieldName and the static __fieldMap map field
 * numbers and names in both directions.
 */
package com.taobao.taoapp.api;

import com.dyuproject.protostuff.GraphIOUtil;
import com.dyuproject.protostuff.Input;
import com.dyuproject.protostuff.Message;
import com.dyuproject.protostuff.Output;
import com.dyuproject.protostuff.Schema;
import com.dyuproject.protostuff.UninitializedMessageException;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;

public final class HotMusicBoardListResp implements
		Message<HotMusicBoardListResp>, Schema<HotMusicBoardListResp>,Externalizable
{

    public static Schema<HotMusicBoardListResp> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    public static HotMusicBoardListResp getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }
    
    /**
     * Shared instance returned by getSchema and getDefaultInstance. The schema methods read and
     * write only their message argument, so this single object can act as the schema for any
     * number of messages.
     */
    static final HotMusicBoardListResp DEFAULT_INSTANCE = new HotMusicBoardListResp();

    	/**
    	 * Name-to-number table read by getFieldNumber. It must stay in step with the switch in
    	 * getFieldName and the case labels in mergeFrom and writeTo.
    	 */
    	private static final java.util.HashMap<String,Integer> __fieldMap=new java.util.HashMap<String,Integer>();
    
    static
    {
        __fieldMap.put("status", 1);
        __fieldMap.put("msg", 2);
        __fieldMap.put("size", 3);
        __fieldMap.put("allPage", 4);
        __fieldMap.put("boardList", 5);
    }

    /**
     * status and msg are required: isInitialized is false and writeTo throws while either is null.
     * size, allPage and boardList may stay null and are then left out of the output.
     */
    private Integer status;
    private String msg;
    private Integer size;
    private Integer allPage;
    private List<MusicBoardInfo> boardList;

    public HotMusicBoardListResp()
    {
        
    }

    /**
     * Sets only the two required fields, which is enough for writeTo to succeed.
     */
    public HotMusicBoardListResp(Integer status, String msg)
    {
        this.status = status;
        this.msg = msg;
    }

    // getters and setters

    // status

    public Integer getStatus()
    {
        return status;
    }

    public void setStatus(Integer status)
    {
        this.status = status;
    }

    // msg

    public String getMsg()
    {
        return msg;
    }

    public void setMsg(String msg)
    {
        this.msg = msg;
    }

    // size

    public Integer getSize()
    {
        return size;
    }

    public void setSize(Integer size)
    {
        this.size = size;
    }

    // allPage

    public Integer getAllPage()
    {
        return allPage;
    }

    public void setAllPage(Integer allPage)
    {
        this.allPage = allPage;
    }

    // boardList

    public List<MusicBoardInfo> getBoardListList()
    {
        // Returns the message's own list, not a copy, so elements added through it are written by
        // writeTo. It stays null until set or until mergeFrom reads a field 5.
        return boardList;
    }

    public void setBoardListList(List<MusicBoardInfo> boardList)
    {
        this.boardList = boardList;
    }
    
	@Override
	public void readExternal(ObjectInput in) throws IOException {
		 // Reads a length prefix and then the message body from the stream, merging the fields
		 // into this instance.
		 GraphIOUtil.mergeDelimitedFrom(in, this, this);
		
	}

	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		 // Writes the encoded length before the body so that readExternal knows where the message
		 // ends. It fails like writeTo when status or msg is null.
		 GraphIOUtil.writeDelimitedTo(out, this, this);
		
	}
	

    // message method

    public Schema<HotMusicBoardListResp> cachedSchema()
    {
        return this;
    }

    public HotMusicBoardListResp newMessage()
    {
        return new HotMusicBoardListResp();
    }

    public Class<HotMusicBoardListResp> typeClass()
    {
        return HotMusicBoardListResp.class;
    }

    public String messageName()
    {
        return HotMusicBoardListResp.class.getSimpleName();
    }

    public String messageFullName()
    {
        return HotMusicBoardListResp.class.getName();
    }

    public boolean isInitialized(HotMusicBoardListResp message)
    {
        return message.status != null && message.msg != null;
    }

    public void mergeFrom(Input input, HotMusicBoardListResp message) throws IOException
    {
        // readFieldNumber returns 0 at the end of the message, and that is the only way out of
        // this loop. Fields present in the input overwrite earlier values, and absent fields keep
        // them.
        for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 1:
                    message.status = input.readInt32();
                    break;
                case 2:
                    message.msg = input.readString();
                    break;
                case 3:
                    message.size = input.readInt32();
                    break;
                case 4:
                    message.allPage = input.readInt32();
                    break;
                case 5:
                    // Each field 5 occurrence appends one element, and the list is never cleared
                    // first. Merging two entries into a message that already holds three leaves
                    // five.
                    if(message.boardList == null)
                        message.boardList = new ArrayList<MusicBoardInfo>();
                    message.boardList.add(input.mergeObject(null, MusicBoardInfo.getSchema()));
                    break;
                default:
                    // Numbers outside 1 to 5 go to the input's unknown-field handling and are not
                    // stored.
                    input.handleUnknownField(number, this);
            }   
        }
    }


    public void writeTo(Output output, HotMusicBoardListResp message) throws IOException
    {
        // status is checked and written before msg is checked. A null msg therefore throws after
        // field 1 is already in the output.
        if(message.status == null)
            throw new UninitializedMessageException(message);
        output.writeInt32(1, message.status, false);

        if(message.msg == null)
            throw new UninitializedMessageException(message);
        output.writeString(2, message.msg, false);

        if(message.size != null)
            output.writeInt32(3, message.size, false);

        if(message.allPage != null)
            output.writeInt32(4, message.allPage, false);

        // Null entries are skipped, so a list [a, null, b] writes two field 5 entries and reads
        // back as two elements. The true flag marks field 5 as repeated.
        if(message.boardList != null)
        {
            for(MusicBoardInfo musicBoardInfo : message.boardList)
            {
                if(musicBoardInfo != null)
                    output.writeObject(5, musicBoardInfo, MusicBoardInfo.getSchema(), true);
            }
        }
    }
    /**
     * Reverse of getFieldNumber: 4 gives "allPage", and any number outside 1 to 5 gives null.
     */
    public String getFieldName(int number)
    {
        switch(number)
        {
            case 1: return "status";
            case 2: return "msg";
            case 3: return "size";
            case 4: return "allPage";
            case 5: return "boardList";
            default: return null;
        }
    }

    public int getFieldNumber(String name)
    {
        // Names not in the table give 0, the same number readFieldNumber uses for end of message.
        // For example, "allPage" gives 4 and "pages" gives 0.
        Integer n=__fieldMap.get(name);
        return n==null?0:n.intValue();
    }
}
