// Stand-in for the push SDK's message (com.bytedance.push): what a push carries.
package com.bytedance.push;

public class PushBody {
    public long id;
    public long rid64;
    public String title;
    public String text;
    public String open_url;
    public String extra;
}
