/*
 * Keeps a local table of logistics companies, pairing each company's name with its type, in the
 * database from DbHelper.getDbManager. saveCompanies fills the table from a server list, and
 * hasCompanies tells whether it holds any rows. The getters look up a name by type or a type by
 * name, or list every name. Read methods catch DbException, print it, and answer null or false,
 * while saveCompanies lets it propagate.
 */
package com.mirovio.xdt.config;

import com.mirovio.xdt.db.LogisticsCompanyEntity;
import com.mirovio.xdt.modle.LogisticsCompany;
import com.mirovio.xdt.modle.SortModel;
import com.mirovio.xdt.utils.DbHelper;

import java.util.ArrayList;
import java.util.List;

import org.xutils.DbManager;
import org.xutils.ex.DbException;

public class LogisticsCompanyDao {
    public static String getNameByType(String type){
        DbManager db = DbHelper.getDbManager();
        LogisticsCompanyEntity lc;
        try {
            // Returns the name of the first row whose type matches; null means either no match or
            // a database error.
            lc = db.selector(LogisticsCompanyEntity.class).where("type","=",type).findFirst();
            if(lc!=null){
                return lc.getName();
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static boolean hasCompanies(){
        boolean has = false;
        DbManager db = DbHelper.getDbManager();
        List<LogisticsCompanyEntity> list;
        try {
            // Only a non-null, non-empty result from findAll counts. A DbException yields false.
            list = db.selector(LogisticsCompanyEntity.class).findAll();
            if(list!=null&&!list.isEmpty()){
                has = true;
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
        return has;
    }

    /**
     * A null or empty list does nothing. Each company is inserted with db.save without looking for
     * an existing row. A DbException stops the loop, leaves the rows already saved in place, and
     * reaches the caller.
     */
    public static void saveCompanies(List<LogisticsCompany.Company> companies) throws DbException {
        if(companies!=null&&companies.size()>0){
            DbManager db = DbHelper.getDbManager();
            for (LogisticsCompany.Company company : companies){
                LogisticsCompanyEntity lce = new LogisticsCompanyEntity();
                lce.setName(company.getName());
                lce.setType(company.getType());
                db.save(lce);
            }
        }
    }

    public static String getTypeByName(String name){
        DbManager db = DbHelper.getDbManager();
        LogisticsCompanyEntity lc;
        try {
            // Reverse of getNameByType: the first row whose name matches gives its type, otherwise
            // null.
            lc = db.selector(LogisticsCompanyEntity.class).where("name","=",name).findFirst();
            if(lc!=null){
                return lc.getType();
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * An empty table gives an empty list while a DbException gives null, so callers must tell the
     * two apart.
     */
    public static ArrayList<String> getCompanyNames(){
        ArrayList<String> list;
        try {
            List<LogisticsCompanyEntity> companies = DbHelper.getDbManager().selector(LogisticsCompanyEntity.class).findAll();
            list = new ArrayList<>();
            if(companies!=null&&companies.size()>0){
                for (LogisticsCompanyEntity company:companies){
                    list.add(company.getName());
                }
            }
        } catch (DbException e) {
            e.printStackTrace();
            list = null;
        }
        return list;
    }

    /**
     * Builds one SortModel per row, carrying the company name. As with getCompanyNames, no rows
     * means an empty list and a database error means null.
     */
    public static ArrayList<SortModel> getSortModels(){
        ArrayList<SortModel> list;
        try {
            list = new ArrayList<>();
            List<LogisticsCompanyEntity> companies = DbHelper.getDbManager().selector(LogisticsCompanyEntity.class).findAll();
            if(companies!=null&&companies.size()>0){
                for (LogisticsCompanyEntity company : companies){
                    SortModel model = new SortModel();
                    model.setName(company.getName());
                    model.setName(company.getName());
                    list.add(model);
                }
            }
        } catch (DbException e) {
            e.printStackTrace();
            list = null;
        }
        return list;
    }
}
