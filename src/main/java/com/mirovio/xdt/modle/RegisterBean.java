package com.mirovio.xdt.modle;

/**
 * Answer of the third-party login (user/third_login): the user's uid.
 */
public class RegisterBean extends BaseBean {

    private RegisterData data;

    public RegisterData getData() {
        return data;
    }

    public class RegisterData {
        private String uid;

        public String getUid() {
            return uid;
        }
    }
}
