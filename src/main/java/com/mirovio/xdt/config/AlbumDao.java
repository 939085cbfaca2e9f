/*
 * Static helpers that mirror albums and their images in the local xUtils database, with AlbumBean
 * rows looked up by uid and album id and AlbumImage rows looked up by album id and image id.
 * Server lists arrive through saveAlbums and saveAlbumImages, which overwrite a matching row or
 * insert a new one and leave rows missing from the list untouched. Single-row edits (create,
 * rename, delete, move) change only the local copy. Every method takes its DbManager from DbHelper
 * and prints and swallows DbException, so a failed read gives null or 0 and a failed write is
 * skipped.
 */
package com.mirovio.xdt.config;

import android.content.Context;

import com.mirovio.xdt.app.XdtApplication;
import com.mirovio.xdt.db.AlbumBean;
import com.mirovio.xdt.db.AlbumImage;
import com.mirovio.xdt.modle.AlbumImagesBean;
import com.mirovio.xdt.modle.AlbumModel;
import com.mirovio.xdt.modle.AllAlbumModel;
import com.mirovio.xdt.utils.DbHelper;
import com.mirovio.xdt.utils.PrefsUtils;
import com.mirovio.xdt.utils.ShareUtils;

import java.util.List;

import org.xutils.DbManager;
import org.xutils.ex.DbException;

//专辑相关的本地数据库操作
public class AlbumDao {


    //计算专辑数量
    public static int countAlbums() {
        DbManager dbUtils = DbHelper.getDbManager();
        try {
            // Counts the rows of every uid, not just the logged-in user; 0 when the table is empty
            // or the read fails.
            List<AlbumBean> albums = dbUtils.selector(AlbumBean.class).findAll();
            if (albums != null) {
                return albums.size();
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
        return 0;
    }


    //创建专辑
    public static AlbumBean createAlbum(AlbumModel albumModel, String albumName) {
        // Returns null when the save fails. The row gets the logged-in uid, so the list (read by
        // uid) keeps it and saveAlbums updates this same row on the next sync.
        AlbumBean albumBean = null;
        try {
            DbManager dbUtils = DbHelper.getDbManager();
            albumBean = new AlbumBean();
            // The album id comes from the server response in albumModel, while the name is the
            // caller's argument.
            albumBean.setAlbumId(albumModel.getData().getAlbum_id());
            albumBean.setAlbumName(albumName);
            // the user's own album, as the server lists it
            albumBean.setAlbum_auth("r/w");
            albumBean.setUid((String) PrefsUtils.getValue(XdtApplication.getAppContext(), "uid", ""));
            dbUtils.save(albumBean);
        } catch (DbException e) {
            e.printStackTrace();
            albumBean = null;
        }
        return albumBean;
    }


    public static List<AlbumBean> getAlbumsByUid(String uid) {
        //获取本地专辑
        DbManager dbUtils = DbHelper.getDbManager();
        List<AlbumBean> albums = null;
        try {
            // Only this uid's rows; null when the read fails.
            albums = dbUtils.selector(AlbumBean.class).where("uid", "=", uid).findAll();
        } catch (DbException e) {
            e.printStackTrace();
        }
        return albums;
    }


    //获取授权专辑
    public static List<AlbumBean> getAuthorizedAlbums(Context context) {
        List<AlbumBean> albums = null;
        DbManager dbUtils = DbHelper.getDbManager();
        try {
            //r/w 可读写
            albums = dbUtils.selector(AlbumBean.class).where("album_auth", "=", "r/w").and("uid", "=", PrefsUtils.getValue(context, "uid", "")).findAll();
        } catch (DbException e) {
            e.printStackTrace();
        }
        return albums;
    }


    //重命名专辑
    public static void renameAlbum(String albumId, String albumName) {
        AlbumBean mAlbum = null;
        DbManager dbUtils = DbHelper.getDbManager();
        try {
            // Renames the first row with this album id whatever its uid; the album must already be
            // stored locally.
            mAlbum = dbUtils.selector(AlbumBean.class).where("album_id", "=", albumId).findFirst();
            mAlbum.setAlbumName(albumName);
            dbUtils.saveOrUpdate(mAlbum);//保存
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    //获得专辑权限
    public static String getAlbumAuth(String albumId) {
        AlbumBean result = null;
        try {
            DbManager dbUtils = DbHelper.getDbManager();
            // Null when the album is not stored locally or the read fails.
            result = dbUtils.selector(AlbumBean.class).where("album_id", "=", albumId).findFirst();
            if (result != null) {
                // Value as the server sent it, such as r/w for the user's own albums.
                return result.getAlbum_auth();
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
        return null;
    }


    //从本地数据库删除该专辑
    public static void deleteAlbum(String albumId) {
        try {
            DbManager dbUtils = DbHelper.getDbManager();
            // Removes only the first row with this id; its AlbumImage rows are not deleted here.
            AlbumBean shareAlbum = dbUtils.selector(AlbumBean.class).where("album_id", "=", albumId).findFirst();
            //删除本地
            dbUtils.delete(shareAlbum);
        } catch (DbException e) {
            e.printStackTrace();
        }

    }


    //保存专辑图片到本地数据库
    public static void saveAlbumImages(String albumId, AlbumImagesBean albumModel) {
        try {
            DbManager dbUtils = DbHelper.getDbManager();
            // albumModel.getData() must not be null; each image becomes one row under albumId.
            for (AlbumImagesBean.ImageData image : albumModel.getData()) {
                // An existing album-and-image pair is overwritten with every server field,
                // otherwise a new row is inserted, so repeating a sync does not duplicate images.
                AlbumImage mImage = dbUtils.selector(AlbumImage.class).where("album_id", "=", albumId).and("image_id", "=", image.getImg_id()).findFirst();
                if (mImage != null) {
                    mImage.setAlbumId(albumId);
                    mImage.setImageId(image.getImg_id());
                    mImage.setImageName(image.getImg_name());
                    mImage.setImageUrl(image.getImg_url());
                    mImage.setCreateDate(image.getCreate_date());
                    mImage.setRemark(image.getRemark());
                    mImage.setComm_price_min(image.getComm_price_min());
                    mImage.setComm_price_max(image.getComm_price_max());
                    mImage.setComm_id(image.getComm_id());
                    mImage.setPreview_url(image.getPreview_url());
                    mImage.setWiki_url(image.getWiki_url());
                    mImage.setStatus(image.getStatus());
                    dbUtils.saveOrUpdate(mImage);//保存
                } else {
                    AlbumImage mImage2 = new AlbumImage();
                    mImage2.setAlbumId(albumId);
                    mImage2.setImageId(image.getImg_id());
                    mImage2.setImageName(image.getImg_name());
                    mImage2.setImageUrl(image.getImg_url());
                    mImage2.setCreateDate(image.getCreate_date());
                    mImage2.setRemark(image.getRemark());

                    mImage2.setComm_id(image.getComm_id());
                    mImage2.setStatus(image.getStatus());
                    mImage2.setComm_price_min(image.getComm_price_min());
                    mImage2.setComm_price_max(image.getComm_price_max());
                    mImage2.setWiki_url(image.getWiki_url());
                    mImage2.setPreview_url(image.getPreview_url());


                    dbUtils.save(mImage2);
                }
            }
        } catch (DbException e) {
            e.printStackTrace();
        }


    }


    //保存所有专辑  集合
    public static void saveAlbums(String uid, List<AllAlbumModel.AllAlbumDate> albumDateList) {
        try {
            DbManager dbUtils = DbHelper.getDbManager();
            // albumDateList must not be null; albums missing from it stay in the table.
            for (AllAlbumModel.AllAlbumDate albumDate : albumDateList) {
                // Lookup is per uid and album id, so the same album can have a separate row for
                // each user.
                AlbumBean album = dbUtils.selector(AlbumBean.class).where("uid", "=", uid).and("album_id", "=", albumDate.getAlbum_id()).findFirst();
                if (album != null) {
                    // Every server field is copied, so local changes to these columns are replaced
                    // on each sync.
                    album.setAlbumId(albumDate.getAlbum_id());
                    album.setAlbumName(albumDate.getAlbum_name());
                    album.setWiki_url(albumDate.getWiki_url());
                    album.setAlbum_auth(albumDate.getAlbum_auth());
                    album.setAlbum_origin(albumDate.getAlbum_origin());
                    album.setCreateDate(albumDate.getCreate_date());
                    album.setShareUrl(albumDate.getAlbum_share_url());
                    album.setSeq(albumDate.getSeq());
                    StringBuffer sb = new StringBuffer();

                    // Joins pic_6 with commas and drops the trailing one: [a, b] builds a,b, and
                    // then a,b; a null or empty list gives an empty string.
                    if (albumDate.getPic_6() != null && albumDate.getPic_6().size() > 0) {
                        for (String img_url : albumDate.getPic_6()) {
                            sb.append(img_url);
                            sb.append(",");
                        }
                        sb.deleteCharAt(sb.length() - 1);
                    } else {
                        sb.append("");
                    }
                    album.setPics(sb.toString());
                    album.setUid(uid);
                    dbUtils.saveOrUpdate(album);//保存
                } else {
                    AlbumBean mAlbum = new AlbumBean();
                    mAlbum.setAlbumId(albumDate.getAlbum_id());
                    mAlbum.setAlbumName(albumDate.getAlbum_name());
                    mAlbum.setWiki_url(albumDate.getWiki_url());
                    mAlbum.setAlbum_auth(albumDate.getAlbum_auth());
                    mAlbum.setAlbum_origin(albumDate.getAlbum_origin());
                    mAlbum.setCreateDate(albumDate.getCreate_date());
                    mAlbum.setShareUrl(albumDate.getAlbum_share_url());
                    mAlbum.setSeq(albumDate.getSeq());
                    mAlbum.setUid(uid);
                    StringBuffer sb = new StringBuffer();

                    // Same pics join as in the update branch, for the new row.
                    if (albumDate.getPic_6() != null && albumDate.getPic_6().size() > 0) {
                        for (String img_url : albumDate.getPic_6()) {
                            sb.append(img_url);
                            sb.append(",");
                        }
                        sb.deleteCharAt(sb.length() - 1);
                    } else {
                        sb.append("");
                    }
                    mAlbum.setPics(sb.toString());
                    // Plain save, since the lookup found no row for this uid and album.
                    dbUtils.save(mAlbum);
                }
            }
        } catch (DbException e) {
            e.printStackTrace();
        }

    }


    //获取专辑下的图片
    public static List<AlbumImage> getAlbumImages(String albumId) {
        List<AlbumImage> result = null;
        try {
            DbManager dbUtils = DbHelper.getDbManager();
            // Null when the read fails.
            result = dbUtils.selector(AlbumImage.class).where("album_id", "=", albumId).findAll();
        } catch (DbException e) {
            e.printStackTrace();
        }
        return result;
    }

    //移动选中的专辑图片
    public static void moveAlbumImages(String srcAlbumId, String destAlbumId, List<AlbumImage> images) {
        try {
            // Walks ShareUtils.selectedFlags, not images: flag i selects images.get(i), so images
            // must hold at least as many entries as there are flags, in the same order.
            for (int i = 0; i < ShareUtils.selectedFlags.length; i++) {
                if (ShareUtils.selectedFlags[i]) {
                    String imageId = images.get(i).getImageId();
                    DbManager dbUtils = DbHelper.getDbManager();
                    // Each selected image must exist under srcAlbumId; its row is re-pointed to
                    // destAlbumId, not copied, so it leaves the source album.
                    AlbumImage mImage2 = dbUtils.selector(AlbumImage.class).where("album_id", "=", srcAlbumId).and("image_id", "=", imageId).findFirst();
                    mImage2.setAlbumId(destAlbumId);
                    dbUtils.saveOrUpdate(mImage2);
                }
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }


    //删除专辑图片
    public static void deleteAlbumImage(String albumId, String imageId) {
        DbManager dbUtils = DbHelper.getDbManager();
        try {
            // Only the row matching both ids is deleted; the same image in other albums is kept.
            AlbumImage albumImage = dbUtils.selector(AlbumImage.class).where("album_id", "=", albumId).and("image_id", "=", imageId).findFirst();
            dbUtils.delete(albumImage);
        } catch (DbException e) {
            e.printStackTrace();
        }

    }
}
