// Stand-in for the kluas_third library's QQ user profile.
package apache.rio.kluas_third.qq.bean;

public class QQUserInfo {
    private final String nickname;
    private final String figureurl_qq_2;

    public QQUserInfo(String nickname, String figureurl_qq_2) {
        this.nickname = nickname;
        this.figureurl_qq_2 = figureurl_qq_2;
    }

    public String getNickname() {
        return nickname;
    }

    public String getFigureurl_qq_2() {
        return figureurl_qq_2;
    }
}
