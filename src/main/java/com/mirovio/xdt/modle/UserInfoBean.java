package com.mirovio.xdt.modle;

import java.io.Serializable;

/**
 * User info answer (user/get_user_info). The data is passed on in a Bundle, so both classes are
 * Serializable.
 */
public class UserInfoBean extends BaseBean implements Serializable {

    private UserData data;

    public UserData getData() {
        return data;
    }

    /**
     * gender is an int (0 unknown, 1 male, 2 female). open_id is the payout account and
     * official_account is non-empty once the user follows the official account.
     */
    public class UserData implements Serializable {
        private String nick_name;
        private int gender;
        private String icon_url;
        private String location;
        private String phone_num;
        private String open_id;
        private String official_account;

        public String getNick_name() {
            return nick_name;
        }

        public int getGender() {
            return gender;
        }

        public String getIcon_url() {
            return icon_url;
        }

        public String getLocation() {
            return location;
        }

        public String getPhone_num() {
            return phone_num;
        }

        public String getOpen_id() {
            return open_id;
        }

        public String getOfficial_account() {
            return official_account;
        }
    }
}
