/*
 * Requests template t1001 through TemplateApi from the server Backend provides, feeds the raw
 * answer to TemplateParser and checks the parsed header, chapters, page tags, notes and pictures,
 * and the map of pictures to download.
 */
package com.mirovio.xdt.template;

import com.mirovio.xdt.Backend;
import com.mirovio.xdt.api2.TemplateApi;
import com.mirovio.xdt.book.Chapter;
import com.mirovio.xdt.book.Page;
import com.mirovio.xdt.modle.TemplateDetailsResource;
import com.mirovio.xdt.utils.TemplateParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** TemplateParser on a template as the server hands it out (template/get_template_content). */
@RunWith(RobolectricTestRunner.class)
public class TemplateParserTest {

    @Before
    public void setUp() {
        Backend.server();
    }

    @Test
    public void parsesBlocksRowsElementsAndThePicturesToDownload() throws Exception {
        // Backend.answer turns the callback request into the answer text, so the parser works on
        // the text the server sent.
        String answer = Backend.answer(cb -> TemplateApi.getTemplateContent(RuntimeEnvironment.getApplication(), "t1001", cb));

        TemplateDetailsResource template = new TemplateParser().parseTemplate(answer);

        assertEquals(1000, template.getCode());
        assertEquals("t1001", template.getData().getId());
        assertEquals("1", template.getData().getName());
        assertEquals(750, template.getData().getWidth());
        Chapter[] blocks = template.getData().getChapters().toArray(new Chapter[0]);
        assertEquals(3, blocks.length);
        assertEquals("价格信息", blocks[2].getTitle());
        assertArrayEquals(new int[]{0}, blocks[1].getLabels());
        // A chapter with no labels must give an empty array, since assertArrayEquals fails when
        // the actual array is null.
        assertArrayEquals(new int[0], blocks[2].getLabels());
        Page price = blocks[2].getPages().get(0);
        assertEquals(2, price.getTags().size());
        // The colour comes back as an eight-digit hex string, not converted to a number.
        assertEquals("#e84a5fff", price.getTags().get(1).getColor());
        assertEquals(3, price.getNotes().size());
        assertEquals(1, blocks[0].getPages().get(0).getPictures().size());
        // Every picture once (block previews, row backgrounds, fixed images, photos), no blank entry.
        assertEquals(8, template.getDownloadResource().size());
        for (String url : template.getDownloadResource().values()) {
            // The URL is the failure message, so a wrong entry names itself in the test report.
            assertTrue(url, url.startsWith(Backend.server().baseUrl() + "/img/t1001_"));
        }
        // Keys are full URLs as well, here the price tag picture's address under the server's
        // base.
        assertTrue(template.getDownloadResource().containsKey(Backend.server().baseUrl() + "/img/t1001_price_tag_200x80.png"));
    }
}
