/*
 * Serializable pair of card number and nickname, used as the element type of GetCardNosBean's
 * CARDS list; both are plain Strings with no checks.
 */
package com.tordevia.tcpsjiaxinglib.bean;

import java.io.Serializable;

public class CardsBean implements Serializable {
        /**
         * Fixed so serialized copies stay readable after compatible edits to the class.
         */
        private static final long serialVersionUID = -5632501097709619588L;
        private String CARDNO;  // 是	卡号
        private String NICKNAME; //是	如果name为空则返回本地卡号

        public String getCARDNO() {
                return CARDNO;
        }

        public void setCARDNO(String CARDNO) {
                this.CARDNO = CARDNO;
        }

        public String getNICKNAME() {
                return NICKNAME;
        }

        public void setNICKNAME(String NICKNAME) {
                this.NICKNAME = NICKNAME;
        }
}
