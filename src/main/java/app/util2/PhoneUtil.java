/*
 * Phone number checks and a static table of dialing codes. isValidPhone picks its pattern from the
 * country code the account manager currently holds. getAreaList turns each AREAS row into one
 * grouped map. The singleton's isValid runs the same static check for callers that hold an
 * instance.
 */
package app.util2;

import app.account.AccountManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * 手机号工具: 号码校验和国家/地区区号列表
 */
public class PhoneUtil {
    private static final PhoneUtil INSTANCE = new PhoneUtil();

    /** 中国大陆手机号 */
    private static final Pattern MAINLAND = Pattern.compile("^1\\d{10}$");
    /** 其他地区只校验位数 */
    private static final Pattern OTHER = Pattern.compile("^\\d{5,15}$");

    /** 每组: 标题, 然后依次为 名称, 区号 */
    private static final String[][] AREAS = {
            {"常用", "中国大陆", "+86", "中国香港", "+852", "中国澳门", "+853", "中国台湾", "+886"},
            {"A", "阿根廷", "+54", "阿联酋", "+971", "埃及", "+20", "爱尔兰", "+353", "奥地利", "+43", "澳大利亚", "+61"},
            {"B", "巴西", "+55", "比利时", "+32", "波兰", "+48"},
            {"D", "丹麦", "+45", "德国", "+49"},
            {"E", "俄罗斯", "+7"},
            {"F", "法国", "+33", "菲律宾", "+63", "芬兰", "+358"},
            {"H", "韩国", "+82", "荷兰", "+31"},
            {"J", "加拿大", "+1", "柬埔寨", "+855"},
            {"M", "马来西亚", "+60", "美国", "+1", "蒙古", "+976", "缅甸", "+95", "墨西哥", "+52"},
            {"N", "南非", "+27", "挪威", "+47"},
            {"P", "葡萄牙", "+351"},
            {"R", "日本", "+81", "瑞典", "+46", "瑞士", "+41"},
            {"T", "泰国", "+66", "土耳其", "+90"},
            {"X", "西班牙", "+34", "新加坡", "+65", "新西兰", "+64"},
            {"Y", "意大利", "+39", "印度", "+91", "印度尼西亚", "+62", "英国", "+44", "越南", "+84"},
    };

    public static PhoneUtil getInstance() {
        return INSTANCE;
    }

    /**
     * 按当前选择的区号校验手机号
     */
    public static boolean isValidPhone(String phone) {
        if (phone == null) {
            return false;
        }
        // Only an exact "+86" selects the mainland pattern, and null or any other code falls to
        // the digit-count check. So 12345 fails under "+86" but passes under "+44".
        Pattern pattern = "+86".equals(AccountManager.INSTANCE.getCountryCode()) ? MAINLAND : OTHER;
        return pattern.matcher(phone).matches();
    }

    public boolean isValid(String phone) {
        return isValidPhone(phone);
    }

    /**
     * 区号列表, 每组 {"title": 标题, "areas": [{名称: 区号}, ...]}
     */
    public static ArrayList<Map<String, Object>> getAreaList() {
        ArrayList<Map<String, Object>> list = new ArrayList<>();
        for (String[] group : AREAS) {
            ArrayList<Map<String, String>> areas = new ArrayList<>();
            // Steps over name and code pairs, and the i + 1 guard drops a trailing name that has
            // no code. The "E" row gives title "E" and areas [{俄罗斯: +7}].
            for (int i = 1; i + 1 < group.length; i += 2) {
                areas.add(Collections.singletonMap(group[i], group[i + 1]));
            }
            Map<String, Object> map = new HashMap<>();
            map.put("title", group[0]);
            map.put("areas", areas);
            list.add(map);
        }
        return list;
    }
}
