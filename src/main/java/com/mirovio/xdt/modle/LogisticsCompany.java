package com.mirovio.xdt.modle;

import java.util.List;

/**
 * Courier list (order/query_logistics_code). Not the usual envelope: status 0 means success and
 * the companies come in result.
 */
public class LogisticsCompany {

    private int status;
    private List<Company> result;

    public int getStatus() {
        return status;
    }

    public List<Company> getResult() {
        return result;
    }

    /**
     * A courier: its display name and its type code, the code the order's logistics use.
     */
    public class Company {
        private String name;
        private String type;

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }
    }
}
