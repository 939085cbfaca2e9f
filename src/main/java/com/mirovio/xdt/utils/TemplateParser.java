/*
 * Turns a template response JSON into a Book of Chapters (blocks), Pages (rows) and per-page Tag,
 * Picture and Note elements, collecting each non-blank image URL it meets into a download map.
 * parseTemplate reads the envelope and, for code 1000, hands the blocks to parseBlocks.
 * parseBlocks calls parseRows for each block, and parseRows calls the element parsers for
 * whichever element arrays a row has. State lives in instance fields: rowIndexes passes
 * repeating-row indexes from parseRows back to parseBlocks, while downloadResources and
 * templateDetails persist across calls, so a fresh parser gives a clean result. Missing scalar
 * keys read as "" or 0 through getString and getInt.
 */
package com.mirovio.xdt.utils;

import com.google.gson.Gson;
import com.mirovio.xdt.book.Book;
import com.mirovio.xdt.book.Chapter;
import com.mirovio.xdt.book.Note;
import com.mirovio.xdt.book.Page;
import com.mirovio.xdt.book.Picture;
import com.mirovio.xdt.book.Tag;
import com.mirovio.xdt.modle.TemplateDetailsResource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TemplateParser {

    /**
     * Comma-prefixed indexes of the current block's rows whose background_repeat is 1, for example
     * ",0,2". parseRows appends to it, and parseBlocks resets and consumes it for each block.
     */
    String rowIndexes = "";
    /**
     * template_id of the most recently parsed template.
     */
    private String templateId;
    /**
     * Created once per parser, so every parseTemplate call on the same instance fills and returns
     * this same object.
     */
    private TemplateDetailsResource templateDetails = new TemplateDetailsResource();
    /**
     * Maps each download URL to itself, so a URL met several times is stored once. The map keeps
     * growing across every parse on this instance.
     */
    private Map<String, String> downloadResources = new HashMap<>();
    /**
     * Shared by every instance for fromJson and created in the static initializer.
     */
    private static Gson gson;

    static {
        if (gson == null) {
            gson = new Gson();
        }
    }

    /**
     * Deserializes json into classOfT with the shared Gson; Gson's parse exceptions reach the
     * caller unchanged.
     */
    public static <T> T fromJson(String json, Class<T> classOfT) {
        T m = null;
        if (gson != null) {
            m = gson.fromJson(json, classOfT);
        }
        return (T) m;
    }


    /**
     * Throws JSONException when data is not a JSON object, or, for code 1000, when its data or
     * blocks field is absent or not JSON. Other missing fields become "" or 0.
     */
    public TemplateDetailsResource parseTemplate(String data) throws JSONException {

        JSONObject json = new JSONObject(data);

        int code = getInt(json,"code");
        String msg = getString(json,"msg");
        int msgType = getInt(json,"msg_type");

        // Only response code 1000 fills the book, code, msg and msgType; any other code returns
        // the details with just the download map attached.
        if (code == 1000) {
            Book book = new Book();

            /**
             * parse blocks node
             */
            String dataStr = getString(json,"data");
            // The data field is read as text and parsed again; if it is missing, getString yields
            // "" and this constructor throws.
            JSONObject j = new JSONObject(dataStr);

            String tempId = getString(j,"template_id");
            String version = getString(j,"version");
            int width = getInt(j,"width");
            int height = getInt(j,"height");
            // Template header values are kept in reused Book fields: version as cover, height as
            // page count, width as year and template_id as title.
            book.setCover(version);
            book.setPageCount(height);
            book.setYear(width);

            book.setTitle(tempId);//save templateId to book title
            this.templateId = tempId;


            JSONArray blocks = j.getJSONArray("blocks");
            List<Chapter> chapters = parseBlocks(0, book, blocks);
            book.setChapters(chapters);

            templateDetails.setData(book);
            templateDetails.setCode(code);
            templateDetails.setMsg(msg);
            templateDetails.setMsgType(msgType);

        }

        // Attached on every call, whatever the response code.
        templateDetails.setDownloadResource(downloadResources);

        return templateDetails;
    }


    /**
     * Builds one Chapter per block, numbered by its position in the array, with the block's rows
     * parsed into pages by parseRows.
     */
    public List<Chapter> parseBlocks(int i, Book book, JSONArray blocks) throws JSONException {
        List<Chapter> chapters = new ArrayList<>();
        for (int j = 0; j < blocks.length(); j++) {

            JSONObject e = (JSONObject) blocks.opt(j);
            String blockName = getString(e,"name");
            int blockWidth = getInt(e,"width");
            int blockHeight = getInt(e,"height");
            String backgroundColor = getString(e,"background_color");
            String backgroundImage = getString(e,"background_image");
            String previewImage = getString(e,"preview_bg_image");

            Chapter chapter = new Chapter();
            addDownloadUrl(backgroundImage);
            addDownloadUrl(previewImage);

            /**
             * row_component
             */
            JSONArray rowComponent = e.getJSONArray("row_component");
            // Cleared before each block's rows are parsed so that repeat indexes from the previous
            // block do not carry over.
            rowIndexes = "";
            List<Page> pages = parseRows(null, chapter, rowComponent);

            // indexes of the rows whose background_repeat is 1
            if (rowIndexes.length() > 0) {
                // Drops the leading comma and parses the rest; for example, ",0,2" becomes "0,2"
                // and then sizes {0, 2}. A block without repeating rows gets an empty array.
                rowIndexes = rowIndexes.substring(1);
                String[] rl = rowIndexes.split(",");
                if (rl.length > 0) {
                    int[] recyclerIndex = new int[rl.length];
                    for (int k = 0; k < rl.length; k++) {
                        recyclerIndex[k] = Integer.parseInt(rl[k]);
                    }
                    chapter.sizes = recyclerIndex;
                } else {
                    chapter.sizes = new int[0];
                }
            } else {
                chapter.sizes = new int[0];
            }

            chapter.setPages(pages);


            chapter.setNumber(j);
            chapter.setWidthFromInt(blockWidth);
            // Block colors and images are kept in reused Chapter fields: background_color as
            // subtitle, background_image as author and preview_bg_image as cover.
            chapter.setSubtitle(backgroundColor);
            chapter.setAuthor(backgroundImage);
            chapter.setTitle(blockName);
            chapter.setHeightFromInt(blockHeight);
            chapter.setCover(previewImage);
            chapter.setBook(book);
            chapters.add(chapter);
        }
        return chapters;

    }


    /**
     * Builds one Page per row, indexed by position. As a side effect it appends repeating rows to
     * rowIndexes, so callers must reset that field first, as parseBlocks does.
     */
    public List<Page> parseRows(String type, Chapter chapter, JSONArray rows) throws JSONException {

        List<Page> chapterPages = new ArrayList<Page>();
        for (int i = 0; i < rows.length(); i++) {

            JSONObject pageJson = (JSONObject) rows.opt(i);
            String thumbnailUrl = getString(pageJson,"preview_bg_image");


            String bgImage = getString(pageJson,"background_image");
            String bgColor = getString(pageJson,"background_color");
            int layout = getInt(pageJson,"background_repeat");
            int hheight = getInt(pageJson,"height");
            int wwidth = getInt(pageJson,"width");


            addDownloadUrl(thumbnailUrl);
            addDownloadUrl(bgImage);
            // For the row at index 3 this appends ",3".
            if (layout == 1) {
                rowIndexes = rowIndexes + "," + i;
            }

            Page page = new Page();

            // The lists start empty so a row lacking any of the three element arrays still gets
            // non-null lists.
            List<Tag> tags = new ArrayList<Tag>();
            List<Picture> pics = new ArrayList<Picture>();
            List<Note> notes = new ArrayList<Note>();

            // Element arrays are optional, unlike row_component, which getJSONArray requires.
            if (pageJson.has("fixed_element"))
                tags = parseFixedElements(0, page, pageJson.getJSONArray("fixed_element"));
            if (pageJson.has("image_element"))
                pics = parseImageElements(0, page, pageJson.getJSONArray("image_element"));
            if (pageJson.has("text_element"))
                notes = parseTextElements(0, page, pageJson.getJSONArray("text_element"));

            page.setIndex(i);
            // Row fields go into reused Page fields: preview_bg_image as text, background_image as
            // thumbUrl, background_color as imageUrl and background_repeat as flags.
            page.setText(thumbnailUrl);
            page.setThumbUrl(bgImage);
            page.setImageUrl(bgColor);
            page.setFlags(layout);
            page.setHeight(hheight);
            page.setWidth(wwidth);
            page.setChapter(chapter);
            page.setTags(tags);
            page.setPictures(pics);
            page.setNotes(notes);
            chapterPages.add(page);
        }
        return chapterPages;

    }


    /**
     * Turns each fixed element into a Tag bound to page and queues its background_image for
     * download.
     */
    public List<Tag> parseFixedElements(int i, Page page, JSONArray fixed_elements) {
        List<Tag> tags = new ArrayList<>();
        for (int f = 0; f < fixed_elements.length(); f++) {
            JSONObject o = (JSONObject) fixed_elements.opt(f);

            String id = getString(o,"id");
            int width = getInt(o,"width");
            int height = getInt(o,"height");
            int relativeX = getInt(o,"relative_x");
            int relativeY = getInt(o,"relative_y");
            String tag = getString(o,"background_image");
            String color = getString(o,"background_color");
            int zindex = getInt(o,"z_index");

            addDownloadUrl(tag);

            Tag t = new Tag();
            t.setWidthFromInt(width);
            t.setId(id);
            t.setHeightFromInt(height);
            t.setRelativeX(relativeX);
            t.setRelativeY(relativeY);
            t.setTag(tag);
            t.setColor(color);
            t.setZIndex(zindex);
            t.setPage(page);
            tags.add(t);
        }
        return tags;
    }


    /**
     * Turns each image element into a Picture bound to page and queues img_url for download.
     * Border width is stored as rank and border color as thumbnail.
     */
    public List<Picture> parseImageElements(int i, Page page, JSONArray image_elements) {
        List<Picture> pics = new ArrayList<>();
        for (int ie = 0; ie < image_elements.length(); ie++) {
            JSONObject o = (JSONObject) image_elements.opt(ie);

            String id = getString(o,"id");
            int zIndex = getInt(o,"z_index");
            int height = getInt(o,"height");
            int width = getInt(o,"width");
            int relativeX = getInt(o,"relative_x");
            int relativeY = getInt(o,"relative_y");
            int borderRadius = getInt(o,"border_radius");
            int borderWidth = getInt(o,"border_width");
            String borderColor = getString(o,"border_color");
            String imgUrl = getString(o,"img_url");

            addDownloadUrl(imgUrl);

            Picture p = new Picture();
            p.setId(id);
            p.setZIndex(zIndex);

            p.setHeightFromInt(height);
            p.setWidth(width);
            p.setRelativeX(relativeX);
            p.setRelativeY(relativeY);
            p.setBorderRadius(borderRadius);
            p.setRank(borderWidth);
            p.setThumbnail(borderColor);
            p.setImgUrl(imgUrl);
            p.setPage(page);
            pics.add(p);
        }
        return pics;
    }

    /**
     * Turns each text element into a Note bound to page without queueing any download. Content,
     * font name, font size, horizontal align, vertical align and writing mode are kept in title,
     * subtitle, level, content, createdAt and updatedAt respectively.
     */
    public List<Note> parseTextElements(int i, Page page, JSONArray text_elements) {

        List<Note> notes = new ArrayList<>();

        for (int te = 0; te < text_elements.length(); te++) {
            JSONObject o = (JSONObject) text_elements.opt(te);

            int zIndex = getInt(o,"z_index");
            int width = getInt(o,"width");
            int height = getInt(o,"height");
            int relativeX = getInt(o,"relative_x");
            int relativeY = getInt(o,"relative_y");
            String content = getString(o,"content");
            String fontName = getString(o,"font_name");
            int fontSize = getInt(o,"font_size");
            String color = getString(o,"text_color");
            String textHorizontalAlign = getString(o,"text_horizontal_align");
            String textVerticalAlign = getString(o,"text_vertical_align");
            String writingMode = getString(o,"writing_mode");
            String id = getString(o,"id");

            Note n = new Note();
            n.setZIndex(zIndex);
            n.setId(id);
            n.setWidth(width);
            n.setHeightFromInt(height);
            n.setRelativeX(relativeX);
            n.setRelativeY(relativeY);
            n.setTitle(content);
            n.setSubtitle(fontName);
            n.setLevel(fontSize);
            n.setColor(color);
            n.setContent(textHorizontalAlign);
            n.setCreatedAt(textVerticalAlign);
            n.setUpdatedAt(writingMode);
            n.setPage(page);
            notes.add(n);
        }


        return notes;

    }

    /**
     * Entries are filtered by StringUtils.isNullOrBlank, and each accepted URL is stored as both
     * key and value.
     */
    public void addDownloadUrl(String thumbnailUrl) {
        if (!StringUtils.isNullOrBlank(thumbnailUrl)) {
            downloadResources.put(thumbnailUrl, thumbnailUrl);
        }
    }

    /**
     * Returns "" instead of throwing when the key is missing or its value cannot be read as a
     * string.
     */
    public String getString(JSONObject json,String key){
        String result = "";
        try {
            result = json.getString(key);
        }catch (JSONException e){
            //ignore;
        }
        return result;
    }

    /**
     * Static, unlike getString. Returns 0 when the key is missing or its value cannot be converted
     * to an int, so absent sizes and offsets read as 0.
     */
    public static int getInt(JSONObject json, String key){
        int result = 0;
        try {
            result = json.getInt(key);
        }catch (JSONException e){
            //ignore;
        }
        return result;
    }
}
