/*
 * Adds a drawable id, a type taken from the SCRAWL_* constants and a color to a base Resource; the
 * one constructor sets these plus mark_id, leaving credit and modified_at at 0.
 */
package com.mirovio.xdt.modle;

public class ScrawlResource extends Resource {
    public static final int SCRAWL_MOSAIC = 1;
    public static final int SCRAWL_COLOR = 2;
    public static final int SCRAWL_HIGHT = 3;

    public int drawableId;                  //显示图片id
    public int type;                        //涂鸦类型，取值见 SCRAWL_* 常量
    public int color;

    public ScrawlResource(int mark_id,int type,int drawableId,int color) {
        this.mark_id = mark_id;
        this.type = type;
        this.drawableId = drawableId;
        this.color = color;
    }
}
