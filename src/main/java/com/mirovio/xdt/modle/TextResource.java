/*
 * Text resource whose Content describes a styled text box: a Global block of background, inset and
 * padding settings, Horizontal rows and Vertical columns of Textelement groups that each hold
 * TextelementResource styles, and a list of theme colorings. Most style values are strings. Only
 * the no-argument constructor builds a Content, filling Global with defaults; the (id, type)
 * constructor leaves content null.
 */
package com.mirovio.xdt.modle;

import java.util.List;

/**
 * 文字资源类型
 */
public class TextResource extends LocalMarkResource {
    public Content content;

    public TextResource() {
        // The chained constructor runs LocalMarkResource's setup first; content is built
        // afterwards, so it is never null for objects made this way.
        this(0, 10);
        content = new Content();
    }

    /**
     * Leaves content null; callers must assign one before reading it.
     */
    public TextResource(int id, int type) {
        super(id, type);
    }

    /**************************** Nest Class ****************************/

    public class TextelementResource {
        public String category;                  //字体属性分类（如 H1、H2）

        public String frame;                    //标签显示框
        public String fontName;                 //字体
        public String fontSize;
        public String fontColor;
        public String shadowColor;              //阴影颜色
        public String shadowOffset;             //阴影偏移量
        public int adjustsFontSizeToFitWidth;   //是否自适应宽度
        public float minimumScaleFactor;
        public String placeholder;              //默认显示
        public int lineSpacing;                 //行间距
        public int kernSpacing;                 //字间距
        public String textAlign;                //对齐方式（left、right、center）
        public int numberOfLines;               //行数

        public String writingMode;              //文本显示方式

        public String strikethroughStyle;
        public String strikethroughPattern;
        public String strikethroughColor;
        public String underlineStyle;
        public String underlinePattern;
        public String underlineColor;
        public int strokeWidth;                 //描边厚度
        public String strokeColor;              //描边颜色
        public String backgroundColor;          //背景颜色

    }

    /**
     * Wraps a list of TextelementResource so Horizontal.row and Vertical.column can hold groups of
     * styled entries.
     */
    public class Textelement {
        public List<TextelementResource> textelement;
    }

    public class Vertical {
        public List<Textelement> column;
    }

    public class Horizontal {
        public List<Textelement> row;
    }

    /**
     * String-only settings for the whole text box; several fields hold comma-separated four-value
     * lists such as 0,0,0,0.
     */
    public class Global {
        public String effectImage;
        public String backgroundImage;          //背景图片
        public String backgroundColor;          //背景颜色

        public String editorBackgroundColor;    //整个文本框的显示背景色

        public String contentInset;             //文本预留内边框值，上左下右
        public String paddingWidth;             //内边边框宽度
        public String paddingColor;             //内边边框颜色
        public String paddingBorder;            //内边边框，上左下右
        public String paddingStyle;             //内边边框类型
        public String paddingPattern;
    }

    /**
     * Root of the text box description; every nested class here is inner, so each instance is tied
     * to an enclosing TextResource.
     */
    public class Content {
        public Global global = null;
        public Horizontal horizontal;
        public Vertical vertical;
        /**
         * Theme entries come from TextThemeResource, whose Global and Text repeat a subset of
         * these color fields by name.
         */
        public List<TextThemeResource> themeinfo;

        public Content() {
            // Only global is filled in; horizontal, vertical and themeinfo stay null after
            // construction.
            this.global = new Global();

            this.global.effectImage = "http://cdn.example/text/textstyle_001.png";//效果图片
            this.global.backgroundImage = "";//背景图片
            this.global.backgroundColor = "";//背景颜色

            // Colors in these defaults are written as # followed by eight hex digits.
            this.global.editorBackgroundColor = "#00000099";
            this.global.contentInset = "0,0,0,0";                       //文本预留内边框值，上左下右
            this.global.paddingWidth = "1";                             //内边边框宽度
            this.global.paddingColor = "#000000FF";                     //内边边框颜色
            this.global.paddingBorder = "0,0,0,0";                      //内边边框，上左下右
            // Padding style and pattern reuse the same NSUnderline* names as the underline and
            // strikethrough fields.
            this.global.paddingStyle = "NSUnderlineStyleSingle";
            this.global.paddingPattern = "NSUnderlinePatternSolid";

            // An H1 and an H2 style follow; they differ only in category, frame, fontSize,
            // fontColor, placeholder and strikethroughStyle.
            TextelementResource textString1 = new TextelementResource();
            // Frame is four comma-separated numbers; the H2 frame differs only in its second
            // value, 3 instead of 0.
            textString1.frame = "0,0,900,0";
            textString1.category = "H1";
            textString1.fontName = "SiC";                     //字体
            textString1.fontSize = "72";
            textString1.fontColor = "#FFFFFFFF";
            textString1.shadowColor = "#0000007A";                   //阴影颜色
            textString1.shadowOffset = "0,2";                        //阴影偏移量
            textString1.adjustsFontSizeToFitWidth = 0;
            textString1.minimumScaleFactor = 1.0f;
            textString1.placeholder = "原价:188.00原价:188.00原价:188.00原价:188.00原价:188.00原价:188.00";                             //默认显示
            textString1.lineSpacing = 0;
            textString1.kernSpacing = 0;
            textString1.textAlign = "left";
            textString1.writingMode = "lr-tb";
            textString1.numberOfLines = 3;                           //限制行数
            // H1 sets a single strikethrough while H2 sets NSUnderlineStyleNone; both keep the
            // pattern at NSUnderlinePatternNone and the same strikethroughColor.
            textString1.strikethroughStyle = "NSUnderlineStyleSingle";
            textString1.strikethroughPattern = "NSUnderlinePatternNone";
            textString1.strikethroughColor = "#e40044FF";
            textString1.underlineStyle = "NSUnderlineStyleNone";
            textString1.underlinePattern = "NSUnderlinePatternNone";
            textString1.underlineColor = "#000000FF";
            textString1.strokeWidth = 0;
            textString1.strokeColor = "#000000FF";
            textString1.backgroundColor = "#00000000";

            TextelementResource textString12 = new TextelementResource();
            textString12.frame = "0,3,900,0";
            textString12.category = "H2";
            textString12.fontName = "SiC";                     //字体
            // H2 uses 96 against H1's 72, and its fontColor equals the strikethroughColor both
            // styles share.
            textString12.fontSize = "96";
            textString12.fontColor = "#e40044FF";
            textString12.shadowColor = "#0000007A";                   //阴影颜色
            textString12.shadowOffset = "0,2";                        //阴影偏移量
            textString12.adjustsFontSizeToFitWidth = 0;
            textString12.minimumScaleFactor = 1.0f;
            textString12.placeholder = "现价:138.00";                             //默认显示
            textString12.lineSpacing = 0;
            textString12.kernSpacing = 0;
            textString12.textAlign = "left";
            textString12.writingMode = "lr-tb";
            textString12.numberOfLines = 3;                           //限制行数
            textString12.strikethroughStyle = "NSUnderlineStyleNone";
            textString12.strikethroughPattern = "NSUnderlinePatternNone";
            textString12.strikethroughColor = "#e40044FF";
            textString12.underlineStyle = "NSUnderlineStyleNone";
            textString12.underlinePattern = "NSUnderlinePatternNone";
            textString12.underlineColor = "#000000FF";
            textString12.strokeWidth = 0;
            textString12.strokeColor = "#000000FF";
            textString12.backgroundColor = "#00000000";

        }
    }


}
