/*
 * Groups two nested objects with an int count and a double, all exposed through getters and
 * setters. EnergyBean and OauthBean are plain static nested classes that extend nothing, so each
 * holds only its own string fields.
 */
package com.xp.xyz.entity.common;

import com.xp.lib.entity.BaseEntity;

public class ClickInResult extends BaseEntity {
    /**
     * oauth and energy stay null until they are set, so callers must check them before reading
     * their nested fields.
     */
    private OauthBean oauth;
    private EnergyBean energy;
    private int num;
    /**
     * beyond is a double and num is an int, and neither is bounded here.
     */
    private double beyond;

    public double getBeyond() {
        return beyond;
    }

    public EnergyBean getEnergy() {
        return energy;
    }

    public int getNum() {
        return num;
    }

    public OauthBean getOauth() {
        return oauth;
    }

    public void setBeyond(double beyond) {
        this.beyond = beyond;
    }

    public void setEnergy(EnergyBean energy) {
        this.energy = energy;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setOauth(OauthBean oauth) {
        this.oauth = oauth;
    }

    /**
     * Being static, it can be built without an enclosing ClickInResult instance.
     */
    public static class EnergyBean {
        private String content;
        private String image;

        public String getContent() {
            return content;
        }

        public String getImage() {
            return image;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }

    public static class OauthBean {
        private String head_img;
        private String nickname;
        private String signature;

        public String getHead_img() {
            return head_img;
        }

        public String getNickname() {
            return nickname;
        }

        public String getSignature() {
            return signature;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }
    }
}
