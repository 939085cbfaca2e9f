/*
 * Caches templates and categories in the local database. saveTemplates upserts template index rows
 * keyed by tem_id, and loadTemplates turns them back into IndexData objects. saveTemplateData and
 * getTemplateData store and read each template's data string, tracked by a version string. The
 * category pair replaces and reloads the whole category table. Database errors are printed and
 * turned into null or false, except in saveTemplates, which throws them.
 */
package com.mirovio.xdt.config;

import com.mirovio.xdt.db.Category;
import com.mirovio.xdt.db.IndexEntity;
import com.mirovio.xdt.db.TemplateEntity;
import com.mirovio.xdt.modle.CategoryBean;
import com.mirovio.xdt.modle.IndexBean;
import com.mirovio.xdt.utils.DbHelper;

import java.util.ArrayList;
import java.util.List;

import org.xutils.DbManager;
import org.xutils.ex.DbException;

/**
 * 永久保存的数据
 *
 */
public class TemplateDao {

	/**
	 * list must not be null, since size() is called on it. Each entry is matched to a row by
	 * tem_id: it is inserted when absent, and otherwise the stored fields take the incoming values
	 * and the row is written with saveOrUpdate.
	 */
	public static void saveTemplates(List<IndexBean.IndexData> list) throws DbException {
		DbManager db = DbHelper.getDbManager();
		if(list.size()>0){
			for(IndexBean.IndexData indexData : list){
				String temImgUrl = indexData.getWiki_url();
				String temId = indexData.getTemplate_id();
				String temName = indexData.getTemplate_name();
				int temWidth = indexData.getWidth();
				int temHight = indexData.getHeight();
				int version = indexData.getVersion();

				IndexEntity index = db.selector(IndexEntity.class).where(
						"tem_id", "=", temId).findFirst();

				if (index == null) {
					// 保存到数据库
					IndexEntity indexEntity = new IndexEntity();
					indexEntity.setTemId(temId);
					indexEntity.setTemName(temName);
					indexEntity.setTemIconUrl(temImgUrl);
					indexEntity.setTemWidth(temWidth);
					indexEntity.setTemHight(temHight);
					indexEntity.setVersion(version);
					db.save(indexEntity);
				} else {
					// These equals calls require the stored icon URL and name to be non-null; a
					// null there throws NullPointerException out of this method.
					if (!index.getTemIconUrl().equals(temImgUrl)) {
						index.setTemIconUrl(temImgUrl);
					}

					if (!index.getTemName().equals(temName)) {
						index.setTemName(temName);
					}
					if (index.getTemWidth() != temWidth) {
						index.setTemWidth(temWidth);
					}
					if (index.getTemHight() != temHight) {
						index.setTemHight(temHight);
					}
					if(index.getVersion() != version){
						index.setVersion(version);
					}
					db.saveOrUpdate(index);
				}
			}
		}
	}

	public static List<IndexBean.IndexData> loadTemplates(){
		List<IndexBean.IndexData> dataList = new ArrayList<IndexBean.IndexData>();
		DbManager db = DbHelper.getDbManager();
		try {
			List<IndexEntity> list = db.selector(IndexEntity.class)
					.findAll();
			// A null result from findAll yields null rather than an empty list, and a DbException
			// also yields null.
			if(list != null){
				for(IndexEntity index : list){
					IndexBean bean = new IndexBean();
					IndexBean.IndexData indexData = bean.new IndexData();
					indexData.setTemplate_id(index.getTemId());
					indexData.setTemplate_name(index.getTemName());
					indexData.setWiki_url(index.getTemIconUrl());
					indexData.setWidth(index.getTemWidth());
					indexData.setHeight(index.getTemHight());
					indexData.setVersion((int) index.getVersion());
					dataList.add(indexData);
				}
				return dataList;
			} else {
				return null;
			}
		} catch (DbException e1) {
			e1.printStackTrace();
		}
		return null;
	}

	/**
	 * Queries any entity class that has a tem_id column and returns its first match, or null when
	 * nothing matches or the query fails.
	 */
	public static Object findTemplateById(Class<?> clz, String temId) {
		DbManager db = DbHelper.getDbManager();
		Object obj = null;
		try {
			obj = db.selector(clz).where("tem_id", "=", temId)
					.findFirst();
		} catch (DbException e1) {
			e1.printStackTrace();
		}

		return obj;
	}

	public static void saveTemplateData(String temId, String temVersion, String temData){
		DbManager db = DbHelper.getDbManager();
		try {
			TemplateEntity entity = db.selector(TemplateEntity.class).where("tem_id", "=", temId)
					.findFirst();

			// A new tem_id gets a row, while an existing one is rewritten only when the version
			// string differs. For example, stored "3" with incoming "3" keeps the old data even if
			// temData changed, whereas incoming "4" replaces both version and data.
			if(entity==null){
                entity = new TemplateEntity();
                entity.setTemId(temId);
                entity.setTemVersion(temVersion);
                entity.setTemData(temData);
                db.save(entity);
			} else {
                //判断当前版本
                if (!entity.getTemVersion().equals(temVersion)) {
                    entity.setTemVersion(temVersion);
                    entity.setTemData(temData);
                    db.saveOrUpdate(entity);
                }
			}
		} catch (DbException e1) {
			e1.printStackTrace();
		}

	}

	public static String getTemplateData(String temId){
		String temData = null;
		DbManager db = DbHelper.getDbManager();
		try {
			TemplateEntity entity = db.selector(TemplateEntity.class).where("tem_id", "=", temId)
					.findFirst();
			// null means no row exists for temId or the query failed.
			if(entity != null){
				temData = entity.getTemData();
			}
		} catch (DbException e1) {
			e1.printStackTrace();
		}
		return temData;
	}

	/**
	 * 保存分类数据列表
	 * @param list
	 */
	public static boolean saveCategories(List<CategoryBean.CategoryData> list){
		DbManager db = DbHelper.getDbManager();
		boolean isOk = false;
		try {
			// Every existing category row is deleted before the new ones are saved, so after
			// success the table holds exactly this list. true is returned only if the delete and
			// every save finish without an exception.
			db.delete(Category.class);
			for (CategoryBean.CategoryData categoryData : list){
				Category category = new Category();
				category.setCategoryId(categoryData.getCategory_id());
				category.setCategoryName(categoryData.getCategory_name());
				category.setSeq(categoryData.getSeq());
				db.save(category);
			}
			isOk = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return isOk;
	}

	/**
	 * 从本地数据库加载分类数据
	 * @return
	 */
	public static List<Category> loadCategories(){
		List<Category> categoryList;
		try {
			DbManager db = DbHelper.getDbManager();
			// Returns whatever findAll gives, which may be empty or null; a DbException also
			// yields null.
			categoryList = db.selector(Category.class).findAll();
		} catch (DbException e) {
			e.printStackTrace();
			categoryList = null;
		}

		return categoryList;
	}
}
