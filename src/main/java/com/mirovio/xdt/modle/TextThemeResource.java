/*
 * Serializable text theme: an id, an effect color, an effect image, a Global block of background
 * image, background color and frame color, and a list of Text entries giving per-category colors
 * for font, stroke, background, strikethrough and underline.
 */
package com.mirovio.xdt.modle;

import java.io.Serializable;
import java.util.List;

public class TextThemeResource implements Serializable {
    public int themeid;
    public String effectcolor;
    public String effectImage;//效果图片
    public Global global;
    public List<Text> text;


    /**************************** Nest Class ****************************/

    public class Global {

        public String backgroundImage;// 背景图片
        public String backgroundColor;// 背景颜色
        public String paddingColor;//相框颜色

    }

    public class Text {
        public String fontColor;//字体颜色
        public String strokeColor;//字体描边颜色
        public String category;// 字体类型
        public String backgroundColor;//背景颜色

        public String strikethroughColor;//删除线颜色
        public String underlineColor;//下划线颜色
    }


}
