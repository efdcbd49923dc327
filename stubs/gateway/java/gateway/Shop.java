/*
* The gateway stand-in's state and endpoints: catalogue, marketing, content and share data built
* from stubs/gateway/data.json, and per-user state (login by SMS code, cart, orders, addresses, real
* names, coupons) kept in memory. Part of the gateway stand-in (see GatewayServer).
*/
package gateway;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.ToNumberPolicy;
import gateway.GatewayServer.Call;
import gateway.GatewayServer.Fail;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

@SuppressWarnings({"unchecked", "rawtypes"})
final class Shop {
  private final GatewayServer server;
  private final Map seed;
  private final Map<String, Function<Call, Object>> routes = new HashMap<>();
  private final Map<String, Map> acts = new LinkedHashMap<>(), brands = new LinkedHashMap<>(),
      prods = new LinkedHashMap<>(), coupons = new LinkedHashMap<>(), skus = new LinkedHashMap<>();
  private final List<String> specs = new ArrayList<>();
  private final Map<String, Integer> claimed = new HashMap<>();
  private final Map<String, User> byPhone = new HashMap<>(), byToken = new HashMap<>(), byCid = new HashMap<>();
  private final Map<String, String> smsCodes = new HashMap<>(), transfers = new HashMap<>();
  private final Set<String> verified = new HashSet<>();
  private final Map<String, byte[]> uploads = new HashMap<>();
  private final SecureRandom random = new SecureRandom();
  private User lastLogin;
  private int seq = 1000;

  /** One account: its login session and everything it owns. */
  static final class User {
    String phone, uuid, invite, member, nickname, source = "", sessionId = "", wechat = "";
    final Map<String, Map> cart = new LinkedHashMap<>();
    final List<Map> addresses = new ArrayList<>(), realNames = new ArrayList<>(),
        orders = new ArrayList<>(), coupons = new ArrayList<>();
    final Set<String> excluded = new HashSet<>(), subscribed = new HashSet<>();
  }

  Shop(GatewayServer server) {
    this.server = server;
    seed = load();
    long now = now();
    for (Object o : data("brands")) brands.put(s(m(o), "brandId"), m(o));
    for (Object o : data("activities")) {
      Map a = m(o);
      a.put("start", now + num(a, "startH") * 3600L);
      a.put("end", now + num(a, "endH") * 3600L);
      acts.put(s(a, "activityId"), a);
    }
    for (Object o : data("products")) {
      Map p = m(o);
      prods.put(s(p, "productId"), p);
      if (!specs.contains(s(p, "spec"))) specs.add(s(p, "spec"));
      for (Object k : list(p.get("skus"))) {
        List<Object> row = list(k);
        Map sku = o("id", str(row.get(0)), "name", str(row.get(1)), "stock", (int) num(row.get(2)), "p", p);
        skus.put(str(row.get(0)), sku);
      }
    }
    for (Object o : data("coupons")) coupons.put(s(m(o), "couponId"), m(o));
    routesCatalogue();
    routesAccount();
  }

  private static Map load() {
    String prop = System.getProperty("gateway.data");
    Path file = prop != null ? Paths.get(prop) : null;
    for (Path dir = Paths.get("").toAbsolutePath(); file == null && dir != null; dir = dir.getParent()) {
      Path f = dir.resolve("stubs/gateway/data.json");
      if (Files.exists(f)) file = f;
    }
    if (file == null) throw new IllegalStateException("gateway: stubs/gateway/data.json not found (set -Dgateway.data)");
    try {
      return m(new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create()
          .fromJson(Files.readString(file, StandardCharsets.UTF_8), Map.class));
    } catch (IOException e) {
      throw new IllegalStateException("gateway: cannot read " + file, e);
    }
  }

  synchronized Object call(String path, Call c) {
    Function<Call, Object> h = routes.get(path);
    if (h == null) throw new Fail("404", "接口不存在: " + path);
    return h.apply(c);
  }

  synchronized byte[] upload(String path) {
    return uploads.get(path);
  }

  String pageText(String name) {
    Object t = m(seed.get("pages")).get(name);
    return t == null ? name : str(t);
  }

  private void on(String path, Function<Call, Object> h) {
    routes.put(path, h);
  }

  // ---------------------------------------------------------------- helpers

  static Map o(Object... kv) {
    Map m = new LinkedHashMap<>();
    for (int i = 0; i + 1 < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
    return m;
  }

  static Map<String, Object> m(Object o) {
    return o == null ? new LinkedHashMap<>() : (Map) o;
  }

  static List<Object> list(Object o) {
    return o == null ? new ArrayList<>() : (List<Object>) o;
  }

  static String str(Object v) {
    return v == null ? "" : String.valueOf(v);
  }

  static String s(Map m, String k) {
    return str(m.get(k));
  }

  static long num(Object v) {
    if (v instanceof Number) return ((Number) v).longValue();
    try {
      return Long.parseLong(str(v).trim());
    } catch (NumberFormatException e) {
      return 0;
    }
  }

  static long num(Map m, String k) {
    return num(m.get(k));
  }

  static boolean yes(Map m, String k) {
    return Boolean.TRUE.equals(m.get(k));
  }

  static long now() {
    return System.currentTimeMillis() / 1000;
  }

  static BigDecimal dec(String v) {
    try {
      return new BigDecimal(v.trim());
    } catch (RuntimeException e) {
      return BigDecimal.ZERO;
    }
  }

  static String money(BigDecimal v) {
    return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
  }

  static String day(long sec) {
    return new SimpleDateFormat("yyyy.MM.dd").format(new Date(sec * 1000));
  }

  static String time(long sec) {
    return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(sec * 1000));
  }

  private List<Object> data(String key) {
    return list(seed.get(key));
  }

  private static String pic(Map p) {
    return img("prod-" + s(p, "productId") + "-1");
  }

  private static String logo(Map a) {
    return img("brand-" + s(a, "brandId"));
  }

  static <T> List<T> where(java.util.Collection<T> in, Predicate<T> f) {
    return in.stream().filter(f).collect(Collectors.toList());
  }

  private String bname(Map a) {
    return s(brandOf(a), "name");
  }

  static <T> List<T> page(List<T> all, Call c, int pageSize) {
    return page(all, c.i("pageNum", 1), c.i("pageSize", pageSize));
  }

  static <T> List<T> page(List<T> all, int pageNum, int pageSize) {
    int size = pageSize <= 0 ? 20 : pageSize, from = (Math.max(pageNum, 1) - 1) * size;
    return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
  }

  static <T> List<Object> map(List<T> in, Function<T, Object> f) {
    return in.stream().map(f).collect(Collectors.toList());
  }

  private String id(String prefix) {
    return prefix + (++seq);
  }

  private static List<String> csv(String v) {
    List<String> out = new ArrayList<>();
    String t = v.trim();
    if (t.startsWith("[")) {
      for (JsonElement e : JsonParser.parseString(t).getAsJsonArray()) out.add(e.isJsonPrimitive() ? e.getAsString() : e.toString());
    } else {
      for (String p : t.split(",")) if (!p.trim().isEmpty()) out.add(p.trim());
    }
    return out;
  }

  private static List<Map> jsonList(String v) {
    List<Map> out = new ArrayList<>();
    if (v.trim().isEmpty()) return out;
    try {
      for (Object o : list(GatewayServer.GSON.fromJson(v, List.class))) out.add(m(o));
    } catch (RuntimeException e) {
      throw new Fail("1000", "参数格式错误");
    }
    return out;
  }

  static Map tag(String text) {
    return o("t", text, "tc", "#FFFFFF", "tf", 10, "bgc", "#C82519", "bc", "#C82519", "bh", 0.5, "rc", 2, "h", 16, "p", 4);
  }

  // ---------------------------------------------------------------- catalogue lookups

  private Map act(String id) {
    Map a = acts.get(id);
    if (a == null) throw new Fail("5001", "活动不存在");
    return a;
  }

  private Map prod(String id) {
    Map p = prods.get(id);
    if (p == null) throw new Fail("5002", "商品不存在");
    return p;
  }

  private Map sku(String id) {
    Map k = skus.get(id);
    if (k == null) throw new Fail("5003", "商品规格不存在");
    return k;
  }

  private Map brandOf(Map a) {
    return brands.getOrDefault(s(a, "brandId"), o());
  }

  private List<Map> prodsOf(String activityId) {
    return where(prods.values(), p -> s(p, "activityId").equals(activityId));
  }

  private static boolean live(Map a) {
    return num(a, "start") <= now() && now() < num(a, "end");
  }

  private static boolean upcoming(Map a) {
    return num(a, "start") > now();
  }

  private int stock(Map p) {
    return skus.values().stream().filter(k -> k.get("p") == p).mapToInt(k -> (int) num(k, "stock")).sum();
  }

  private long sales(Map a) {
    return prodsOf(s(a, "activityId")).stream().mapToLong(p -> num(p, "sale")).sum();
  }

  private List<Map> actsWhere(Predicate<Map> f) {
    return where(acts.values(), f);
  }

  /** The app's own web base: links in this form are the ones its router maps to pages. */
  private static final String WEB = "https://web.service-one.example";

  private static String img(String name) {
    return "/img/" + name + ".png";
  }

  private String cat(Map a) {
    return data("categories").stream().map(Shop::m).filter(c -> s(c, "categoryId").equals(s(a, "categoryId")))
        .map(c -> s(c, "name")).findFirst().orElse("");
  }

  private Map activityCoupon(String activityId) {
    return coupons.values().stream().filter(c -> s(c, "activityId").equals(activityId) && s(c, "productId").isEmpty())
        .findFirst().orElse(null);
  }

  // ---------------------------------------------------------------- model builders

  /** Puts one value under several keys: the models name the same field differently. */
  static Map put(Map m, Object v, String keys) {
    for (String k : keys.split(" ")) m.put(k, v);
    return m;
  }

  /** An activity in the shape of BrandActivityModel, ActivityDetailRepsonse, ShareActivityModel and BrandDetailModel. */
  private Map activity(Map a, User u) {
    String id = s(a, "activityId"), pre = upcoming(a) ? "1" : "0";
    Map b = brandOf(a), coupon = activityCoupon(id);
    List<Map> ps = prodsOf(id);
    List<Object> tags = map(list(a.get("tags")), t -> o("tagId", "t" + Math.abs(t.hashCode() % 1000), "tagName", t, "type", "1"));
    Map x = o("activityId", id, "startTime", str(a.get("start")), "endTime", str(a.get("end")), "categoryId", s(a, "categoryId"),
        "activityStatus", live(a) ? "1" : upcoming(a) ? "0" : "2", "isActivition", live(a) ? "1" : "0", "oneImageUrl", ps.isEmpty() ? "" : pic(ps.get(0)),
        "shareImgUrl", img("share-" + id), "shareBrandFourImageArr", map(ps.subList(0, Math.min(4, ps.size())), Shop::pic),
        "hotSale", str(sales(a)), "lowDiscountRatio", s(a, "discount"), "productNum", str(ps.size()), "materialNum", "3",
        "tagName", map(list(a.get("tags")), t -> o("activityTag", t)), "isConferenceActivity", 0, "isExcluded", u != null && u.excluded.contains(s(a, "brandId")) ? "1" : "0",
        "couponInfo", coupon == null ? null : o("amount", s(coupon, "amount"), "fullAmount", s(coupon, "fullAmount")),
        "couponList", coupon == null ? List.of() : List.of(couponSimple(coupon)), "productList", map(ps.subList(0, Math.min(3, ps.size())), p -> product(p, u)),
        "service", o("serviceTagName", "服务保障", "list", seed.get("service")), "newServiceTag", List.of("正品保障", "七天无理由"),
        "deliverInstructions", "48小时内发货", "afterSaleInstructions", "支持七天无理由退换");
    put(x, s(a, "brandId"), "brandId merchantBrandId");
    put(x, "m" + s(a, "brandId"), "merchantId");
    put(x, s(b, "name"), "brandName");
    put(x, logo(a), "brandLogoUrl brandLogo logoUrl brandImageUrl");
    put(x, s(a, "name"), "name activityName title activityTitleDesc shareTitle");
    put(x, s(b, "desc"), "shareDesc description introduce");
    put(x, cat(a), "categoryName sysCategoryTag");
    put(x, img("bg-" + id), "activityBackgrounUrl backgrounUrl");
    put(x, tags, "tagList brandTag");
    put(x, pre, "isPre isPreSale");
    put(x, "1", "activityType commissionType isShowExcluded tradeForm exSource");
    put(x, "0", "activityIsRecommend showMarking isShouFa isVp");
    x.put("isHaitao", yes(a, "haitao") ? "1" : "0");
    put(x, "", "preStartTime preEndTime marketingTag fullReduceName limitedWelfare");
    return put(x, List.of(), "welfareList fullReduceDesc");
  }

  /** An activity as BrandWallModel (tagList of strings, brandTag an object). */
  private Map wall(Map a, User u) {
    List<Object> tags = list(a.get("tags"));
    return withAll(activity(a, u), "tagList", tags, "brandTag", o("tagId", "t1", "tagName", tags.isEmpty() ? "" : tags.get(0), "type", "1"),
        "aggregate", "0", "aggregateList", List.of(), "activityAggregateId", s(a, "brandId"), "isRecommend", "0",
        "todayNew", now() - num(a, "start") < 86400 ? "1" : "0", "subTitle", s(brandOf(a), "desc"), "segmentTitle", "",
        "isShowLongAgo", false, "unfold", false, "productList", null);
  }

  /** A product in the shape of ShopModel, ProductDetailModel, Product, RecommendModel, hot lists and ProductInfoModel. */
  private Map product(Map p, User u) {
    String id = s(p, "productId"), aid = s(p, "activityId"), price = s(p, "price"), marked = s(p, "markedPrice");
    Map a = act(aid);
    String ratio = dec(marked).signum() == 0 ? "10" : money(dec(price).multiply(BigDecimal.TEN).divide(dec(marked), 1, RoundingMode.HALF_UP)).replaceAll("0$", "");
    int stock = stock(p);
    Map single = coupons.values().stream().filter(c -> s(c, "productId").equals(id)).findFirst().orElse(null);
    String after = single == null ? price : money(dec(price).subtract(dec(s(single, "amount"))));
    List<Object> sizes = new ArrayList<>();
    List<String> names = new ArrayList<>();
    for (Map k : skus.values()) {
      if (k.get("p") != p) continue;
      names.add(s(k, "name"));
      sizes.add(o("productSkuId", s(k, "id"), "name", s(k, "name"), "buyMaxNum", "5", "buyMinNum", "1", "surplusNum", s(k, "stock"),
          "limitBuyStr", "限购5件", "scaleIn", num(k, "stock") > 0 ? "0" : "1", "hasSubscribe", u != null && u.subscribed.contains(s(k, "id")) ? "1" : "0"));
    }
    List<Object> details = List.of(o("title", "材质", "content", s(p, "quality")), o("title", "颜色", "content", s(p, "color")),
        o("title", "尺码", "content", String.join("/", names)));
    Map x = o("activityId", aid, "subtitle", s(p, "quality") + " " + s(p, "color"), "subTitle", s(p, "quality"),
        "imageUrlArray", List.of(pic(p), img("prod-" + id + "-2"), img("prod-" + id + "-3")), "colorList", o("name", s(p, "color")),
        "savePrice", money(dec(marked).subtract(dec(price))), "shareSize", names.toString(), "artNo", "ART-" + id, "boNo", "BO-" + id, "outActId", aid,
        "sizeList", sizes, "saleNum", s(p, "sale"), "saleDes", "已售" + s(p, "sale") + "件", "saleStatus", stock > 0 ? "0" : "1",
        "isSoldOut", stock > 0 ? 0 : 1, "hasStock", stock > 0, "isDoubleCommission", false, "status", 1, "platformMerchantsId", "m" + s(a, "brandId"),
        "description", s(p, "name") + "，" + s(p, "quality") + "材质。", "thirdDescription", List.of(), "thirdDescriptionV2", List.of(),
        "hasCoupon", activityCoupon(aid) != null || single != null ? "1" : "0", "hasSingleCoupon", single != null ? "1" : "0",
        "singleCouponAmount", single == null ? "" : s(single, "amount"), "singleCouponPrice", single == null ? "" : after, "couponAfterPrice", after,
        "route", WEB + "/product/product/detail?activityId=" + aid + "&itemId=" + id);
    put(x, id, "productId goodsId activityProductId id");
    put(x, s(p, "name"), "name goodsName productName shareProductName title shareTitle materialDescription materialDescriptionV2");
    put(x, price, "price goodsPrice discountPrice priceOrg");
    put(x, marked, "markedPrice goodsOrgiinPrice goodsOriginPirce originPrice");
    put(x, pic(p), "imageUrl goodsimg productImg productImage imageThumUrl");
    put(x, s(p, "commission"), "commissionAmount commissionPrice commission commissionPriceOrg profit");
    put(x, "0", "doubleCommissionAmount doubleCommission doublePrice showMarking");
    x.put("isHaitao", yes(a, "haitao") ? "1" : "0");
    x.put("isWph", Boolean.TRUE.equals(p.get("wph")) ? "1" : "0");
    put(x, ratio, "discount discountRatio lowDiscountRatio");
    put(x, bname(a), "brandName hotBrandName");
    put(x, logo(a), "brandLogo logoUrl brandLogoUrl hotBrandLogo");
    put(x, s(p, "color"), "colorSize shareColor");
    put(x, s(p, "quality"), "materialQuality");
    put(x, str(stock), "totalSurplusNum surplusNum");
    put(x, str(a.get("start")), "startTime activityStartTime");
    put(x, str(a.get("end")), "endTime activityEndTime");
    put(x, upcoming(a) ? "1" : "0", "isPreSale isPre isPreHot isForeshow productPre");
    put(x, "1", "canPlus commissionType isSevenDay existMaterial");
    put(x, "", "videoImageUrl videoMaterial marketingTag");
    return put(x, details, "detailList detailListNew newDetailList");
  }

  private Map productDetail(Map p, User u) {
    Map d = product(p, u), a = act(s(p, "activityId"));
    Map coupon = activityCoupon(s(a, "activityId"));
    d.put("couponList", coupon == null ? List.of() : List.of(couponSimple(coupon)));
    d.put("serviceTag", o("serviceTagName", "服务保障", "list", seed.get("service")));
    d.put("features", o("prop", o("title", "商品属性", "content", s(p, "quality")), "reportValues", null));
    d.put("brandRecommend", map(prodsOf(s(a, "activityId")).stream().filter(x -> x != p).collect(Collectors.toList()), x -> product(x, u)));
    d.put("deliverAddresses", List.of());
    d.put("itemTagList", list(a.get("tags")));
    d.put("deliverInstructions", "48小时内发货");
    d.put("activityTitleDesc", s(a, "name"));
    d.put("productNum", str(prodsOf(s(a, "activityId")).size()));
    d.put("province", "");
    d.put("city", "");
    return d;
  }

  private Map couponSimple(Map c) {
    return o("amount", s(c, "amount"), "couponId", s(c, "couponId"), "fullAmount", s(c, "fullAmount"), "type", s(c, "productId").isEmpty() ? "1" : "2");
  }

  private int owned(User u, String couponId) {
    return u == null ? 0 : (int) u.coupons.stream().filter(i -> s(i, "couponId").equals(couponId)).count();
  }

  private String couponStatus(Map c, User u) {
    if (claimed.getOrDefault(s(c, "couponId"), 0) >= num(c, "total")) return "2";
    return owned(u, s(c, "couponId")) >= num(c, "perLimit") ? "1" : "3";
  }

  /** A claimable coupon as CouponDetail, SingleCouponResponse, CouponModel, BrandVenueCoupon and CouponResponse. */
  private Map coupon(Map c, User u) {
    String id = s(c, "couponId"), full = s(c, "fullAmount"), free = dec(full).signum() == 0 ? "无门槛" : null;
    long start = now() - 3600, end = now() + num(c, "days") * 86400;
    Map a = acts.get(s(c, "activityId"));
    Map x = o("productId", s(c, "productId"), "amount", s(c, "amount"), "totalAmountRemark", free != null ? free : "满" + full + "元可用",
        "leftTitle", free != null ? free : "满" + full + "可用", "topTitle", s(c, "title"), "brandNames", a == null ? "" : bname(a),
        "couponNum", str(owned(u, id)), "status", couponStatus(c, u), "effectiveStartTime", day(start), "effectiveEndTime", day(end),
        "effectiveType", "1", "applyCount", "已领" + claimed.getOrDefault(id, 0) + "张", "dateTime", day(start) + "-" + day(end), "isUnfold", false);
    put(x, id, "couponId scId couponNo");
    put(x, s(c, "activityId"), "couponGroupId activityId activityIds");
    put(x, full, "fullAmount threshold totalAmount");
    put(x, s(c, "perLimit"), "perLimitNum userLimitNum");
    put(x, str(start), "startTime useStartTime");
    put(x, str(end), "endTime useEndTime");
    return put(x, "1", "useOrderLimitNum useProductLimitNum");
  }

  // ---------------------------------------------------------------- catalogue, marketing, content, share

  private void routesCatalogue() {
    on("v100/common/check-update-ver", c -> o("item", seed.get("update")));
    on("v100/common/get-info", c -> o("item", seed.get("config")));
    on("v100/common/get-new-popup", c -> o("flag", "1", "data", map(data("popups"), x -> {
      Map p = new LinkedHashMap<>(m(x));
      p.put("startTime", str(now() - 3600));
      p.put("endTime", str(now() + 7 * 86400));
      return p;
    })));
    on("v100/common/get-banner-config", c -> o("popup", seed.get("bannerConfigs")));
    on("cms/front/skin/v100", c -> o("endTime", "0"));
    on("v1/index/category", c -> o("categoryList", map(data("categories"), x -> {
      Map k = new LinkedHashMap<>(m(x));
      k.put("activityNum", str(actsWhere(a -> live(a) && s(a, "categoryId").equals(s(k, "categoryId"))).size()));
      k.put("linkUrl", "");
      return k;
    }), "responseStamp", str(now()), "preCount", str(actsWhere(Shop::upcoming).size())));
    on("v1/index/banner", c -> o(
        "bannerEntryList", map(data("banners"), x -> o("activityId", "", "categoryId", "", "entryId", s(m(x), "name"), "imageUrl", s(m(x), "imageUrl"),
            "jumpType", "1", "marketingId", "", "marketingStyle", 0, "marketingType", 0, "productId", "", "roomId", "", "roomUrl", "",
            "title", s(m(x), "name"), "webUrl", "", "posterUrl", s(m(x), "imageUrl"))),
        "bannerList", map(data("banners"), x -> o("imageUrl", s(m(x), "imageUrl"), "posterUrl", s(m(x), "imageUrl"), "name", s(m(x), "name"))),
        "kingList", map(data("dots"), x -> o("imageUrl", s(m(x), "iconUrl"), "posterUrl", s(m(x), "iconUrl"), "name", s(m(x), "title")))));
    on("v1/index/activity", c -> {
      User u = user(c);
      int type = c.i("type", 0);
      boolean pre = type == 7 || c.i("isPre", -1) == 1;
      List<Map> l = actsWhere(a -> (pre ? upcoming(a) : live(a)) && inCategory(a, c.s("categoryId"))
          && (type != 6 || activityCoupon(s(a, "activityId")) != null) && (u == null || !u.excluded.contains(s(a, "brandId"))));
      sortActs(l, c);
      return o("list", map(page(l, c, 20), a -> activity(a, u)),
          "actBanner", o("background", img("act-bg-" + c.s("categoryId")), "banner", img("act-banner-" + c.s("categoryId"))),
          "isHavePreData", actsWhere(Shop::upcoming).isEmpty() ? "0" : "1", "isShowSharePage", "1");
    });
    on("v1/index/search", c -> {
      User u = user(c);
      String kw = c.s("keyword");
      List<Map> as = actsWhere(a -> !upcoming(a) && (matches(s(a, "name"), kw) || matches(bname(a), kw))
          && (c.s("brandId").isEmpty() || c.s("brandId").equals(s(a, "brandId"))));
      List<Map> ps = where(prods.values(), p -> matches(s(p, "name"), kw) && !upcoming(act(s(p, "activityId"))));
      return o("brandList", map(where(brands.values(), b -> matches(s(b, "name"), kw)), b -> o("id", s(b, "brandId"), "name", s(b, "name"))),
          "list", map(page(as, c, 20), a -> activity(a, u)),
          "shopList", map(page(ps, c, 20), p -> product(p, u)), "isShowSharePage", "1");
    });
    on("v1/index/agg-activity", c -> {
      User u = user(c);
      List<Map> l = actsWhere(a -> live(a) && inCategory(a, c.s("categoryId")));
      return o("activityList", map(page(l, c, 20), a -> activity(a, u)), "bannerInfo", venueBanner(c.s("categoryId")));
    });
    on("v1/index/get-double-commission-activity-list", c -> o("bgImgUrl", img("double-bg"), "bgPostUrl", img("double-poster"),
        "list", map(actsWhere(Shop::live), a -> {
          Map cp = activityCoupon(s(a, "activityId"));
          return o("activityId", s(a, "activityId"), "activityName", s(a, "name"), "brandLogo", logo(a),
              "brandName", bname(a), "categoryId", s(a, "categoryId"), "categoryName", cat(a),
              "coupon", cp == null ? null : o("activityId", s(a, "activityId"), "amount", s(cp, "amount"), "couponId", s(cp, "couponId"), "fullAmount", s(cp, "fullAmount")),
              "highDiscount", s(a, "discount"), "lowDiscount", s(a, "discount"), "lowPrice", lowPrice(a), "merchantBrandId", s(a, "brandId"),
              "posterUrl", img("poster-" + s(a, "activityId")), "title", s(a, "name"));
        })));
    on("v1/index/activity-aggregate-list", c -> {
      User u = user(c);
      String key = c.s("activityAggregateId");
      List<Map> l = actsWhere(a -> (key.equals(s(a, "brandId")) || key.equals(s(a, "categoryId")) || key.isEmpty())
          && ("1".equals(c.s("isPreSale")) ? upcoming(a) : live(a)));
      Map first = l.isEmpty() ? null : l.get(0);
      return o("activityList", map(page(l, c, 9999), a -> activity(a, u)),
          "aggregateInfo", first == null ? null : o("brandLogo", logo(first), "brandName", bname(first),
              "startTime", str(first.get("start")), "endTime", str(first.get("end")), "highDiscount", s(first, "discount"),
              "lowPrice", lowPrice(first), "shareTitle", s(first, "name"), "shareWxUrl", "/app/share.html?brandId=" + s(first, "brandId")));
    });
    // brand wall and venues
    on("v1/index/brand-list", c -> brandWall(c, Shop::live));
    on("v1/index/pre-brand-list", c -> brandWall(c, Shop::upcoming));
    on("v1/index/brand-search", c -> o("list", map(page(actsWhere(a -> !upcoming(a) && matches(bname(a) + s(a, "name"), c.s("brandName"))),
        c.i("pageNum", 1), c.i("pageSize", 10)), a -> wall(a, user(c)))));
    on("v1/brand/exclude", c -> {
      User u = auth(c);
      if (!brands.containsKey(c.s("brandId"))) throw new Fail("5004", "品牌不存在");
      if (c.i("action", 1) == 2) u.excluded.add(c.s("brandId"));
      else u.excluded.remove(c.s("brandId"));
      return null;
    });
    on("v1/brand/get-activity-by-ids", c -> o("title", "品牌合集", "list",
        map(csv(c.s("activityIds")).stream().filter(acts::containsKey).map(acts::get).collect(Collectors.toList()), a -> activity(a, user(c)))));
    on("v1/aggregate/banner-info", c -> venueBanner(c.s("categoryId")));
    on("v1/aggregate/activity-list", c -> {
      User u = user(c);
      List<Map> l = actsWhere(a -> inCategory(a, c.s("categoryId")) && ("1".equals(c.s("isPreSale")) ? upcoming(a) : live(a)));
      List<Map> ps = venueProducts(c.s("categoryId"));
      List<Object> cps = map(where(coupons.values(), cp -> l.stream().anyMatch(a -> s(a, "activityId").equals(s(cp, "activityId")))), cp -> coupon(cp, u));
      Map first = l.isEmpty() ? o() : l.get(0);
      return o("aggregateInfo", o("activityCount", str(l.size()), "brandLogo", logo(first), "brandName", bname(first),
              "startTime", str(first.get("start")), "endTime", str(first.get("end")), "highDiscount", s(first, "discount"),
              "lowPrice", first.isEmpty() ? "" : lowPrice(first), "shareBackgroundImg", img("venue-share-" + c.s("categoryId"))),
          "shopName", shopName(u), "shareTitle", cat(o("categoryId", c.s("categoryId"))) + "品牌特卖", "couponsNumber", str(cps.size()),
          "list", map(l, a -> activity(a, u)), "hotGoods", map(ps.subList(0, Math.min(4, ps.size())), p -> product(p, u)),
          "topProducts", map(ps.subList(0, Math.min(2, ps.size())), p -> product(p, u)), "coupons", cps,
          "frontCategorys", frontCategories(ps), "allAttrs", attrs(ps));
    });
    on("v1/aggregate/product-list", c -> {
      List<Map> ps = venueProducts(c.s("categoryId"));
      List<Map> l = filterProducts(ps, c.s("frontCategoryId"), c.s("attr"));
      sortProducts(l, c);
      return o("productList", map(page(l, c, 20), p -> product(p, user(c))), "attr", attrs(ps));
    });
    // activity
    on("v1/activity/detail", c -> activity(act(c.s("activityId")), user(c)));
    on("v1/activity/summaries", c -> {
      List<Map> ps = prodsOf(act(c.s("activityId")).get("activityId").toString());
      List<Object> cats = new ArrayList<>();
      for (Object f : frontCategories(ps)) {
        List<Map> in = filterProducts(ps, s(m(f), "id"), "");
        cats.add(o("frontCategoryId", s(m(f), "id"), "frontCategoryName", s(m(f), "name"), "productCount", str(in.size()), "specs", specsOf(in)));
      }
      return o("specs", specsOf(ps), "categories", cats);
    });
    on("v1/activity/product-list", c -> {
      List<Map> ps = c.s("activityId").isEmpty() ? new ArrayList<>(prods.values()) : prodsOf(act(c.s("activityId")).get("activityId").toString());
      List<Map> l = filterProducts(ps, c.s("categoryIds"), c.s("specs"));
      // productId "0" is the old detail page's "no item"
      String only = c.s("productId").equals("0") ? "" : c.s("productId");
      l.removeIf(p -> !matches(s(p, "name"), c.s("keyWords")) || (!only.isEmpty() && !only.equals(s(p, "productId"))));
      sortProducts(l, c);
      return o("list", map(page(l, c, 20), p -> product(p, user(c))));
    });
    on("product/activity/detail/v100", c -> {
      Map a = act(c.s("activityId")), cp = activityCoupon(c.s("activityId"));
      if (num(a, "end") <= now()) throw new Fail("5002", "活动已结束");
      List<Map> ps = prodsOf(c.s("activityId"));
      List<Object> cats = map(frontCategories(ps), f -> o("categoryId", s(m(f), "id"), "categoryName", s(m(f), "name"),
          "properties", map(filterProducts(ps, s(m(f), "id"), "").stream().flatMap(p -> skus.values().stream().filter(k -> k.get("p") == p)).collect(Collectors.toList()),
              k -> o("skuSize", s(k, "name"), "skuCount", s(k, "stock"), "hasStock", num(k, "stock") > 0))));
      return o("activityId", s(a, "activityId"), "isPreview", upcoming(a), "topTags", map(list(a.get("tags")), t -> tag(str(t))),
          "activityTags", list(a.get("tags")), "countDown", Math.max(0, (upcoming(a) ? num(a, "start") : num(a, "end")) - now()),
          "brandLogo", logo(a), "brandName", bname(a),
          "promotionInfo", cp == null ? null : o("title", s(cp, "title"), "route", "/marketing/promotion/coupon?activityId=" + s(a, "activityId")),
          "categoryList", cats, "bulletins", List.of(o("title", "服务", "paragraphs", map(data("service"), x -> o("route", null,
              "bodies", List.of(s(m(x), "name") + "：" + s(m(x), "content")), "fetchInfo", false, "type", "1", "tags", List.of(),
              "ending", "", "endingColor", "", "arrowUrl", "")))), "productNum", str(ps.size()));
    });
    on("product/activity/material-tab/v100", c -> o("moreRoute", "/content/material/activity?activityId=" + act(c.s("activityId")).get("activityId"),
        "detailMaterialTabs", List.of(o("tabId", "m1", "tabName", "活动素材", "route", "/content/material/activity?activityId=" + c.s("activityId"),
            "icon", img("tab-material"), "tabDesc", "图文素材", "materialNum", str(activityMaterials(c.s("activityId")).size())))));
    on("product/activity/fetch-info/v100", c -> {
      Map a = act(c.s("activityId"));
      return o("title", "活动说明", "contentList", List.of(o("title", "活动时间", "desc", time(num(a, "start")) + " 至 " + time(num(a, "end"))),
          o("title", "发货说明", "desc", "48小时内发货"), o("title", "售后说明", "desc", "支持七天无理由退换")));
    });
    on("product/activity/product-list/v100", c -> {
      List<Map> l = filterProducts(prodsOf(act(c.s("activityId")).get("activityId").toString()), c.s("categoryId"), c.s("spec"));
      List<String> first = csv(c.s("includeProductIds"));
      l.sort(Comparator.comparing(p -> first.contains(s(p, "productId")) ? 0 : 1));
      // sort: 1 complex (as listed), 2/3 sales up/down, 4/5 price up/down, 7 commission down
      switch (c.s("sort")) {
        case "2": l.sort(Comparator.comparing(p -> num(p, "sale"))); break;
        case "3": l.sort(Comparator.comparing(p -> -num(p, "sale"))); break;
        case "4": l.sort(Comparator.comparing((Map p) -> dec(s(p, "price")))); break;
        case "5": l.sort(Comparator.comparing((Map p) -> dec(s(p, "price"))).reversed()); break;
        case "7": l.sort(Comparator.comparing((Map p) -> dec(s(p, "commission"))).reversed()); break;
        default: break;
      }
      return o("list", map(page(l, c.i("pageNo", 1), c.i("pageSize", 10)), p -> {
        Map x = product(p, user(c));
        x.put("tags", List.of(tag("包邮")));
        return x;
      }), "route", WEB + "/product/product/detail", "totalProductNum", l.size());
    });
    // product
    on("v1/product/detail", c -> {
      Map d = productDetail(prod(c.s("productId")), user(c));
      // A dispatched (wph) item answers for the area the app asks about.
      if ("1".equals(d.get("isWph"))) put(put(d, c.s("province"), "province"), c.s("city"), "city");
      return d;
    });
    on("v1/product/get-current-product-surplus-num", c -> {
      Map d = product(prod(c.s("productId")), user(c));
      return o("productId", d.get("productId"), "sizeList", d.get("sizeList"), "totalSurplusNum", d.get("totalSurplusNum"), "saleStatus", d.get("saleStatus"), "scaleIn", "0");
    });
    on("v1/product/add-stock-log", c -> {
      auth(c).subscribed.add(s(sku(c.s("productSkuId")), "id"));
      c.msg = "到货后将通知您";
      return null;
    });
    on("v1/product/recommend", c -> {
      Map p = prod(c.s("productId"));
      String catId = s(act(s(p, "activityId")), "categoryId");
      List<Map> l = prods.values().stream().filter(x -> x != p && live(act(s(x, "activityId"))))
          .sorted(Comparator.comparing(x -> s(act(s(x, "activityId")), "categoryId").equals(catId) ? 0 : 1)).collect(Collectors.toList());
      return o("list", map(page(l, c, 10), x -> product(x, user(c))));
    });
    on("v1/seckill/take-msg", c -> {
      auth(c).subscribed.add(c.s("productId"));
      c.msg = "开抢前将提醒您";
      return null;
    });
    on("v1/hot/hot-config", c -> o("bannerUrl", img("hot-banner"), "subList", map(data("burstTabs"), t -> o("subType", s(m(t), "key"), "title", s(m(t), "title"), "isPreHot", "0"))));
    on("v1/hot/hot-list", c -> {
      List<Map> l = hot(c.s("subTypeKey").isEmpty() ? c.s("subType") : c.s("subTypeKey"));
      return o("productList", map(page(l, c, 10), p -> product(p, user(c))),
          "shareTitle", "今日爆款", "shareImage", img("share-hot"), "shareH5Url", "/app/hot.html", "shareWxAppPath", "pages/hot/index",
          "shareContent", "精选爆款，限时特卖", "shareFourImageArr", map(l.subList(0, Math.min(4, l.size())), p -> o("imageUrl", pic(p), "price", s(p, "price"))));
    });
    on("v1/hot/detail", c -> {
      Map p = prod(c.s("productId")), a = act(s(p, "activityId"));
      Map d = productDetail(p, user(c));
      d.put("brandRecommend", o("activityId", s(a, "activityId"), "activityTitleDesc", s(a, "name"), "brandLogoUrl", logo(a),
          "brandName", bname(a), "productNum", str(prodsOf(s(a, "activityId")).size()), "productList", d.get("brandRecommend")));
      d.put("material", List.of(o("type", 1, "material", s(p, "name") + "，限时特价" + s(p, "price") + "元！"),
          o("type", 2, "material", pic(p)), o("type", 2, "material", img("prod-" + s(p, "productId") + "-2"))));
      d.put("brandInfo", s(brandOf(a), "desc"));
      return d;
    });
    on("v100/hot/getList", c -> o("productList", map(hot(c.s("class")), p -> {
      Map x = product(p, user(c));
      x.put("imageUrl", x.get("imageUrlArray"));
      return x;
    })));
    // marketing (stack B)
    on("marketing/common/banner-list/v100", c -> o("BANNER", seed.get("banners")));
    on("marketing/index/dots/v100", c -> o("dots", List.of(map(data("dots"), d -> {
      Map x = new LinkedHashMap<>(m(d));
      x.put("tagUrl", "");
      return x;
    }))));
    on("marketing/common/category-tab/v100", c -> {
      List<Object> l = new ArrayList<>(List.of(o("categoryId", "0", "title", "推荐", "routeType", "1", "route", WEB + "/marketing/index")));
      for (Object x : data("categories"))
        l.add(o("categoryId", s(m(x), "categoryId"), "title", s(m(x), "name"), "routeType", "1", "route", WEB + "/marketing/promotion/category?categoryId=" + s(m(x), "categoryId")));
      return o("list", l);
    });
    on("marketing/index/gridding/v100", c -> o("list", List.of(map(actsWhere(Shop::live).subList(0, 2), a -> o("topic", bname(a), "tagUrl", "",
        "transfer", false, "bgRoute", WEB + "/product/activity/detail?activityId=" + s(a, "activityId"),
        "productList", map(prodsOf(s(a, "activityId")), p -> {
          Map x = product(p, user(c));
          x.put("badgeUrl", "");
          return x;
        }))))));
    on("marketing/search/hint/v100", c -> o("requestId", id("rq"), "list", map(data("hints"), h -> o("keyWord", h))));
    on("marketing/index/shop-brief/v100", c -> {
      User u = user(c);
      Map shop = m(seed.get("shop"));
      return o("avatar", img("avatar-" + (u == null ? "guest" : u.uuid)), "inviteCode", u == null ? "" : u.invite, "nickname", u == null ? "" : u.nickname,
          "phone", u == null ? "" : u.phone, "shopDesc", s(shop, "shopDesc"), "userType", u == null ? "0" : "1", "wxNo", s(shop, "wxNo"));
    });
    on("marketing/common/copy-detail/v100", c -> o("phone", s(m(seed.get("shop")), "servicePhone"), "wxNo", s(m(seed.get("shop")), "wxNo")));
    on("marketing/index/main-advertising/v100", c -> o("banners", map(data("banners"), b -> o("bgUrl", s(m(b), "imageUrl"), "route", s(m(b), "route"),
        "list", map(actsWhere(a -> live(a) && inCategory(a, c.s("categoryId"))), a -> o("coverUrl", img("bg-" + s(a, "activityId")),
            "logoUrl", logo(a), "title", s(a, "name"), "route", WEB + "/product/activity/detail?activityId=" + s(a, "activityId")))))));
    on("marketing/index/tab-list/v100", c -> o("tabList", page(data("burstTabs"), 1, c.i("pageSize", 4))));
    on("marketing/index/hot-sale/v100", c -> {
      List<Map> l = hot(c.s("type"));
      return o("productList", map(page(l, c, 10), p -> {
        Map x = product(p, user(c));
        x.put("countdown", Math.max(0, num(act(s(p, "activityId")), "end") - now()));
        x.put("dataTime", now());
        x.put("ptags", List.of(tag("爆款")));
        x.put("ttags", List.of());
        return x;
      }), "page", o("total", l.size(), "pageIndex", c.i("pageNum", 1), "pageSize", c.i("pageSize", 10)));
    });
    on("marketing/common/activity-list/v100", c -> {
      User u = user(c);
      List<Map> l = actsWhere(a -> live(a) && inCategory(a, c.s("categoryId")));
      sortActs(l, c);
      return o("list", map(page(l, c, 10), a -> {
        Map x = activity(a, u);
        x.put("route", WEB + "/product/activity/detail?activityId=" + s(a, "activityId"));
        x.put("titleTags", List.of(tag(s(a, "discount") + "折起")));
        x.put("brandTags", map(list(a.get("tags")), t -> tag(str(t))));
        x.put("countdown", Math.max(0, num(a, "end") - now()));
        x.put("vip", 0);
        x.put("shelfStatus", u != null && u.excluded.contains(s(a, "brandId")) ? 2 : 1);
        x.put("type", "1");
        return x;
      }));
    });
    // content / material
    on("v1/conference/merge-list", c -> {
      long today = now() / 86400 * 86400;
      return o("list", List.of(conference("1", "今日", actsWhere(Shop::live), today, 1), conference("2", "明日预告", actsWhere(Shop::upcoming), today + 86400, 0)));
    });
    on("v1/conference/brand-detail", c -> o("brandDetail", activity(act(c.s("activityId")), user(c))));
    on("v1/conference/brand-material", c -> {
      Map a = act(c.s("activityId"));
      List<Object> l = new ArrayList<>();
      Map info = activity(a, user(c));
      l.add(withAll(info, "type", 1, "material", s(a, "name") + "，全场" + s(a, "discount") + "折起！", "displayOrder", "1"));
      l.add(withAll(info, "type", 4, "material", img("bg-" + s(a, "activityId")), "displayOrder", "2"));
      for (Map p : prodsOf(s(a, "activityId")))
        l.add(withAll(info, "type", 5, "material", s(p, "name"), "goodsDetail", product(p, user(c)), "robot", o("activityId", s(a, "activityId"), "boNo", "BO-" + s(p, "productId"), "productId", s(p, "productId"))));
      return o("materialList", l, "minPrice", lowPrice(a), "couponList", info.get("couponList"));
    });
    on("content/index/tabs/v101", c -> o("tabList", seed.get("materialTabs")));
    on("content/index/shopTabs/v100", c -> o("tabList", seed.get("shopTabs")));
    on("content/index/getPlatformNotices/v100", c -> {
      List<Object> l = map(data("notices"), n -> {
        Map a = act(s(m(n), "activityId"));
        return withAll(materialLinks(a, s(m(n), "productId")), "platformName", "平台公告", "noticeDesc", s(m(n), "noticeDesc"), "platformImage", img("platform-notice"),
            "materialImages", List.of(img("bg-" + s(a, "activityId"))), "releaseTime", time(num(a, "start")));
      });
      return o("totalCount", l.size(), "pageNum", c.i("pageNum", 1), "pageSize", c.i("pageSize", 20), "result", page(l, c, 20));
    });
    on("content/index/videos/v100", c -> {
      List<Object> l = map(data("videos"), v -> {
        Map a = act(s(m(v), "activityId"));
        return withAll(materialLinks(a, s(m(v), "productId")), "videoId", s(m(v), "videoId"), "brandName", bname(a), "logoUrl", logo(a),
            "videoDescription", s(m(v), "videoDescription"), "videoUrl", "/media/" + s(m(v), "videoId") + ".mp4",
            "videoFirstImageUrl", img("video-" + s(m(v), "videoId")), "releaseTime", time(num(a, "start")));
      });
      return o("videos", o("totalCount", l.size(), "pageNum", c.i("pageNum", 1), "pageSize", c.i("pageSize", 20), "result", page(l, c, 20)),
          "videoTabs", seed.get("materialTabs"));
    });
    on("content/index/groupMaterial/v100", c -> o("dataType", 0, "groupMaterialList", List.of(
        o("materialChannelCode", "today", "materialChannelName", "今日素材", "tomorrowMaterial", false, "brandInfoList", map(actsWhere(Shop::live), this::brandInfo)),
        o("materialChannelCode", "tomorrow", "materialChannelName", "明日预告", "tomorrowMaterial", true, "brandInfoList", List.of()))));
    on("content/index/tomorrowMaterials/v100", c -> o("tomorrowMaterialList", map(actsWhere(Shop::upcoming), this::brandInfo)));
    on("content/index/activityMaterials/v100", c -> o("materialList", activityMaterials(act(c.s("activityId")).get("activityId").toString())));
    on("content/index/generatePosterToken/v100", c -> o("posterUrl", img("poster-" + c.s("materialType") + "-" + c.s("activityId") + "-" + c.s("productId"))));
    on("content/video/getWxMaterialUrl/v101", c -> o("url", "/app/video.html?videoId=" + c.s("videoId")));
    on("content/video/productLink/v100", c -> o("url", "/app/share.html?activityId=" + c.s("activityId") + "&productId=" + c.s("productId")));
    // share / poster
    on("v1/share/activity", c -> {
      User u = user(c);
      Map a = activity(act(c.s("activityId")), u);
      List<Map> l = filterProducts(prodsOf(c.s("activityId")), c.s("categoryIds"), "");
      sortProducts(l, c);
      a.put("productList", map(page(l, c, 20), p -> product(p, u)));
      a.put("minPrice", lowPrice(act(c.s("activityId"))));
      return a;
    });
    on("v1/share/h5-url", c -> {
      User u = user(c);
      String url = "/app/share.html?activityId=" + c.s("activityId") + "&productId=" + c.s("productId") + "&u=" + (u == null ? "" : u.invite);
      Map a = acts.get(c.s("activityId"));
      return o("item", withAll(sharer(u), "h5ShortUrl", List.of(url), "h5Url", List.of(url)), "minPrice", a == null ? "" : lowPrice(a));
    });
    on("v1/share/forward-page", c -> o("shareData", o("miniWechatShareTitle", "精选品牌特卖", "miniWechatShareUrl", "pages/index/index?categoryId=" + c.s("categoryId"),
        "h5ShareTitle", "精选品牌特卖", "h5ShareUrl", "/app/share.html?categoryId=" + c.s("categoryId") + "&keyword=" + c.s("searchKeyword"), "h5ShareLogo", img("logo"))));
    on("v100/forward/forwardShop", c -> {
      User u = auth(c);
      return o("minWechatQrcodeUrl", o("url_path", "pages/shop/index?u=" + u.invite, "url", img("qrcode-shop-" + u.invite)), "shareDoc", "欢迎光临" + shopName(u),
          "shareImg", img("share-shop-" + u.invite), "shopName", shopName(u), "inviteAgentLinkImage", img("share-invite-" + u.invite), "material", o("word", "每日精选品牌特卖，快来逛逛吧"));
    });
    on("v100/forward/h5-qr-code", c -> {
      User u = auth(c);
      String url = "/app/shop.html?u=" + u.invite;
      return o("item", o("h5_short_url", url, "h5_url", url, "url", img("qrcode-h5-" + u.invite)));
    });
    on("v1/poster/brand-page", c -> o("data", img("poster-brand-" + c.s("categoryId") + "-" + c.s("pageType"))));
    // a poster drawn without the QR code or the shop name is another image
    on("v1/poster/generate-by-code", c -> o("data", img("poster-" + c.s("posterCode") + "-" + (c.s("activityIds") + c.s("productIds")).replaceAll("[^A-Za-z0-9]", "")
        + ("false".equals(c.s("showQrcode")) ? "-noqr" : "") + ("false".equals(c.s("showShop")) ? "-noshop" : ""))));
    on("v1/common/get-unlimited-param", c -> {
      User u = user(c);
      String scene = "a=" + c.s("activityId") + "&p=" + c.s("productId") + "&u=" + (u == null ? "" : u.invite);
      return withAll(sharer(u), "page", c.s("productId").isEmpty() ? "pages/activity/index" : "pages/goods/detail", "scene", scene,
          "url", img("qrcode-" + c.s("activityId") + "-" + c.s("productId")), "urlPath", "pages/goods/detail?" + scene);
    });
    on("v1/common/get-unlimited", c -> withAll(sharer(user(c)), "url", img("qrcode-" + c.s("scene").replaceAll("[^A-Za-z0-9]", ""))));
  }

  private Map brandWall(Call c, Predicate<Map> when) {
    User u = user(c);
    List<Map> l = actsWhere(a -> when.test(a) && inCategory(a, c.s("categoryId")));
    List<Object> all = map(l, a -> wall(a, u));
    List<Object> today = map(where(l, a -> now() - num(a, "start") < 86400), a -> wall(a, u));
    List<Object> old = map(where(l, a -> now() - num(a, "start") >= 86400), a -> wall(a, u));
    return o("preCount", str(actsWhere(Shop::upcoming).size()), "allList", all, "todayList", today, "oldList", old,
        "list", page(all, c, 20));
  }

  private static Map withAll(Map base, Object... kv) {
    Map x = new LinkedHashMap<>(base);
    x.putAll(o(kv));
    return x;
  }

  private Map sharer(User u) {
    return o("nickname", u == null ? "" : u.nickname, "shortNickname", u == null ? "" : u.nickname, "avatarUrl", img("avatar-" + (u == null ? "guest" : u.uuid)), "id", u == null ? "" : u.uuid);
  }

  private Map conference(String id, String title, List<Map> l, long day, int selected) {
    return o("conferenceId", id, "startDate", new SimpleDateFormat("MM-dd").format(new Date(day * 1000)), "startTime", str(day), "status", title,
        "selected", selected, "brandNumbers", str(l.size()), "brandList", map(l, a -> o("activityId", s(a, "activityId"), "brandName", bname(a),
            "logoUrl", logo(a), "merchantId", "m" + s(a, "brandId"))));
  }

  private Map materialLinks(Map a, String productId) {
    Map p = prods.get(productId);
    return o("associat", p == null ? 1 : 2, "activityInfo", o("activityName", s(a, "name"), "activityId", s(a, "activityId"), "logoUrl", logo(a),
            "productNum", prodsOf(s(a, "activityId")).size(), "lowDiscount", s(a, "discount")),
        "productInfo", o("productName", p == null ? "" : s(p, "name"), "price", p == null ? "" : s(p, "price"), "productImage", p == null ? "" : img("prod-" + productId + "-1"),
            "profit", p == null ? "" : s(p, "commission"), "activityId", s(a, "activityId"), "productId", productId, "id", productId));
  }

  private Map brandInfo(Map a) {
    Map links = materialLinks(a, "");
    return o("activityInfo", links.get("activityInfo"), "productInfo", null, "associat", "1", "brandName", bname(a),
        "imageUrl", logo(a), "startTime", time(num(a, "start")), "choose", false, "itemViewType", 0,
        "contentList", map(activityMaterials(s(a, "activityId")), x -> withAll(m(x), "posterImage", "")));
  }

  private List<Object> activityMaterials(String activityId) {
    Map a = act(activityId);
    List<Object> l = new ArrayList<>();
    l.add(o("activityId", activityId, "productId", "", "type", "1", "content", s(a, "name") + "，全场" + s(a, "discount") + "折起，快来抢购！", "template", "", "videoImage", ""));
    for (Map p : prodsOf(activityId)) {
      l.add(o("activityId", activityId, "productId", s(p, "productId"), "type", "2", "content", pic(p), "template", "", "videoImage", ""));
    }
    l.add(o("activityId", activityId, "productId", "", "type", "3", "content", "/media/" + activityId + ".mp4", "template", "", "videoImage", img("video-" + activityId)));
    prodsOf(activityId).stream().findFirst().ifPresent(p -> l.add(o("activityId", activityId, "productId", s(p, "productId"), "type", "6", "content", s(p, "productId"), "template", "1", "videoImage", "")));
    l.add(o("activityId", activityId, "productId", "", "type", "7", "content", img("poster-" + activityId), "template", "1", "videoImage", ""));
    return l;
  }

  private Map venueBanner(String categoryId) {
    String name = cat(o("categoryId", categoryId));
    return o("banner", List.of(img("venue-" + categoryId)), "categoryName", name.isEmpty() ? "品牌特卖" : name, "description", "精选品牌 限时特卖",
        "poster", img("poster-venue-" + categoryId), "shopName", "伙伴优选");
  }

  private List<Map> venueProducts(String categoryId) {
    return where(prods.values(), p -> live(act(s(p, "activityId"))) && inCategory(act(s(p, "activityId")), categoryId));
  }

  private List<Object> frontCategories(List<Map> ps) {
    return map(where(specs, sp -> ps.stream().anyMatch(p -> s(p, "spec").equals(sp))),
        sp -> o("id", str(specs.indexOf(sp) + 1), "name", sp));
  }

  private List<Object> specsOf(List<Map> ps) {
    Map<String, Integer> count = new LinkedHashMap<>();
    for (Map k : skus.values()) if (ps.contains(m(k.get("p")))) count.merge(s(k, "name"), 1, Integer::sum);
    return map(new ArrayList<>(count.entrySet()), e -> o("specName", e.getKey(), "spuCount", str(e.getValue())));
  }

  private List<Object> attrs(List<Map> ps) {
    return map(specsOf(ps), x -> o("name", s(m(x), "specName"), "count", s(m(x), "spuCount")));
  }

  /** Keeps products of the front categories (ids, comma-separated) having any of the sizes. */
  private List<Map> filterProducts(List<Map> ps, String categoryIds, String sizes) {
    List<String> cats = csv(categoryIds), names = csv(sizes);
    return ps.stream().filter(p -> cats.isEmpty() || cats.contains(str(specs.indexOf(s(p, "spec")) + 1)))
        .filter(p -> names.isEmpty() || skus.values().stream().anyMatch(k -> k.get("p") == p && names.contains(s(k, "name"))))
        .collect(Collectors.toList());
  }

  private void sortProducts(List<Map> l, Call c) {
    if (!c.s("priceDesc").matches("0?")) l.sort(Comparator.comparing((Map p) -> dec(s(p, "price"))));
    if (c.s("priceDesc").equals("1") || c.s("priceDesc").equalsIgnoreCase("desc")) java.util.Collections.reverse(l);
    if (c.s("saleNumOrderBy").equals("1")) l.sort(Comparator.comparing(p -> -num(p, "sale")));
    if (c.s("freePriceOrderBy").equals("1")) l.sort(Comparator.comparing((Map p) -> dec(s(p, "commission"))).reversed());
  }

  private void sortActs(List<Map> l, Call c) {
    // 2 newest / best-selling first, 1 the other way round
    int t = c.i("timeSort", 0), n = c.i("saleSort", 0);
    if (t > 0) l.sort(Comparator.comparing(a -> (t == 1 ? 1 : -1) * num(a, "start")));
    if (n > 0) l.sort(Comparator.comparing(a -> (n == 1 ? 1 : -1) * sales(a)));
  }

  private List<Map> hot(String key) {
    return prods.values().stream().filter(p -> live(act(s(p, "activityId"))) && (key.isEmpty() || key.equals("all") || key.equals("0") ? yes(p, "hot")
        : inCategory(act(s(p, "activityId")), key))).sorted(Comparator.comparing(p -> -num(p, "sale"))).collect(Collectors.toList());
  }

  private static boolean inCategory(Map a, String categoryId) {
    return categoryId.isEmpty() || categoryId.equals("0") || categoryId.equals(s(a, "categoryId"));
  }

  private static boolean matches(String text, String kw) {
    return kw.isEmpty() || text.toLowerCase().contains(kw.toLowerCase()) || Arrays.stream(kw.split("\\s+")).allMatch(w -> text.toLowerCase().contains(w.toLowerCase()));
  }

  private String lowPrice(Map a) {
    return prodsOf(s(a, "activityId")).stream().map(p -> dec(s(p, "price"))).min(BigDecimal::compareTo).map(Shop::money).orElse("");
  }

  private String shopName(User u) {
    return u == null ? "伙伴优选" : u.nickname + "的小店";
  }

  // ---------------------------------------------------------------- accounts

  private User user(Call c) {
    return c.token.isEmpty() ? null : byToken.get(c.token);
  }

  private User auth(Call c) {
    User u = user(c);
    if (u == null) throw new Fail("400", "登录已失效，请重新登录");
    return u;
  }

  private void sms(Call c) {
    String phone = c.s("phone").isEmpty() ? c.s("mobile") : c.s("phone");
    if (!phone.matches("1\\d{10}")) throw new Fail("1001", "请输入正确的手机号");
    // -Dgateway.smsCode fixes the code every SMS carries, so a start command can type it.
    String code = System.getProperty("gateway.smsCode", String.format("%06d", random.nextInt(1_000_000)));
    smsCodes.put(phone, code);
    server.sendSms(phone, code);
    c.msg = "验证码已发送";
  }

  private void checkCode(String phone, String code) {
    String want = smsCodes.get(phone);
    if (want == null) throw new Fail("1002", "请先获取验证码");
    if (!want.equals(code)) throw new Fail("1003", "验证码错误");
    smsCodes.remove(phone);
  }

  private Map loginModel(User u) {
    return o("agentId", 10000L + Math.abs(u.uuid.hashCode() % 10000), "avatarUrl", img("avatar-" + u.uuid), "customerId", 20000L + Math.abs(u.uuid.hashCode() % 10000),
        "inviteCode", u.invite, "inviteCustomerId", 0L, "loginFlag", 1L, "memberInviteCode", u.member, "nickname", u.nickname, "phone", u.phone,
        "roleName", "1", "sessionId", u.sessionId, "uuid", u.uuid, "userId", "u" + u.uuid);
  }

  private String token(User u) {
    String t = "tk" + Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
    byToken.put(t, u);
    return t;
  }

  private void routesAccount() {
    on("v1/agent/app-union/send-verification", c -> { sms(c); return null; });
    on("v100/sms/getCode", c -> { sms(c); return null; });
    on("v100/sms/get-code", c -> { sms(c); return null; });
    on("v1/agent/app-union/check-verification", c -> {
      checkCode(c.s("phone"), c.s("code"));
      verified.add(c.s("phone"));
      return o("list", seed.get("platforms"));
    });
    on("v1/agent/app-union/switch-login", c -> {
      String phone = c.s("phone");
      boolean platform = data("platforms").stream().anyMatch(p -> s(m(p), "source").equals(c.s("code")));
      if (!platform) throw new Fail("1004", "平台不存在");
      User current = user(c);
      if (!verified.contains(phone) && (current == null || !current.phone.equals(phone))) throw new Fail("1005", "请先完成手机验证");
      User u = byPhone.computeIfAbsent(phone, ph -> {
        User n = new User();
        n.phone = ph;
        n.uuid = Long.toHexString(random.nextLong() & Long.MAX_VALUE);
        n.invite = "I" + ph.substring(7) + Integer.toString(random.nextInt(900) + 100);
        n.member = "M" + n.invite.substring(1);
        n.nickname = "用户" + ph.substring(7);
        // Accounts with a cart in the seed start with it: [skuId, count] lines.
        for (Object l : list(m(seed.get("carts")).get(ph))) {
          String cartId = id("ct");
          n.cart.put(cartId, o("cartId", cartId, "skuId", str(list(l).get(0)), "num", (int) num(list(l).get(1))));
        }
        return n;
      });
      u.source = c.s("code");
      u.sessionId = id("s") + Long.toHexString(random.nextLong() & 0xFFFFFFL);
      if (!c.cid.isEmpty()) byCid.put(c.cid, u);
      lastLogin = u;
      return loginModel(u);
    });
    on("v1/user/get-token", c -> {
      User u = user(c);
      if (u == null && !c.cid.isEmpty()) u = byCid.get(c.cid);
      if (u == null && c.cid.isEmpty()) u = lastLogin;
      if (u == null) throw new Fail("400", "请先登录");
      return o("token", token(u), "expire", str(now() + 7 * 86400));
    });
    on("v1/user/logout", c -> {
      User u = auth(c);
      byToken.values().removeIf(x -> x == u);
      byCid.values().removeIf(x -> x == u);
      if (lastLogin == u) lastLogin = null;
      return null;
    });
    on("v100/my/detail", c -> {
      User u = auth(c);
      long unused = u.coupons.stream().filter(i -> !yes(i, "used")).count();
      return o("item", o("acceptNum", (int) unused, "avatar", img("avatar-" + u.uuid), "combo_id", 0, "customerUserId", Math.abs(u.uuid.hashCode() % 100000),
          "freightInsuranceSwitch", 0, "has_address", u.addresses.isEmpty() ? 0 : 1, "inviteCode", u.invite, "level", "1", "nickname", u.nickname,
          "order_num", o("afterSales", "0", "deliver", "0", "mark", "0", "waitDeliver", orders(u, "paid"), "waitPay", orders(u, "waitPay")),
          "phone", u.phone.substring(0, 3) + "****" + u.phone.substring(7), "role_name", "1", "showOrderFlag", 1, "waitUse", (int) unused));
    });
    on("v100/user/wechat", c -> {
      User u = auth(c);
      if (c.s("code").isEmpty()) throw new Fail("1006", "微信授权失败");
      u.wechat = c.s("code");
      return null;
    });
    on("v100/user/bind-phone", c -> {
      User u = auth(c);
      checkCode(c.s("phone"), c.s("vcode"));
      if (byPhone.containsKey(c.s("phone")) && byPhone.get(c.s("phone")) != u) throw new Fail("1007", "该手机号已绑定其他账号");
      byPhone.remove(u.phone);
      u.phone = c.s("phone");
      byPhone.put(u.phone, u);
      return null;
    });
    on("v1/common/upload", c -> {
      byte[] data = c.files.isEmpty() ? null : c.files.values().iterator().next();
      String b64 = c.s("base64_file");
      if (data == null && !b64.isEmpty()) data = Base64.getMimeDecoder().decode(b64.substring(b64.indexOf(',') + 1));
      if (data == null || data.length == 0) throw new Fail("6001", "请选择要上传的文件");
      String path = "upload/" + id("f") + (b64.startsWith("data:image/png") || (data.length > 1 && data[1] == 'P') ? ".png" : ".jpg");
      uploads.put(path, data);
      return o("url", "/" + path);
    });
    // addresses and real names
    on("v100/common/get-area", c -> o("item", seed.get("areas")));
    on("v100/my/address-list", c -> o("item", o("list", map(auth(c).addresses.stream().filter(a -> matches(s(a, "name") + s(a, "phone") + pcd(a) + s(a, "address"), c.s("keyWords")))
        .collect(Collectors.toList()), this::addressItem))));
    on("v100/my/add-address", c -> {
      User u = auth(c);
      Map a = o("id", id("ad"));
      u.addresses.add(fillAddress(u, a, c));
      return o("item", o("addressId", s(a, "id")));
    });
    on("v100/my/edit-address", c -> {
      User u = auth(c);
      fillAddress(u, address(u, c.s("addressId")), c);
      return null;
    });
    on("v100/my/del-address", c -> {
      User u = auth(c);
      Map a = address(u, c.s("addressId"));
      u.addresses.remove(a);
      if ("1".equals(s(a, "isDefault")) && !u.addresses.isEmpty()) u.addresses.get(0).put("isDefault", "1");
      return null;
    });
    on("v100/my/address-participle", c -> o("item", o("address", parseAddress(c.s("address")))));
    on("v100/my/get-user-info-list", c -> o("list", map(auth(c).realNames, r -> o("userInfoId", r.get("userInfoId"), "realname", r.get("realname"), "userIdNo", mask(s(r, "idNo")), "isDefault", r.get("isDefault")))));
    on("v100/my/add-user-info", c -> {
      User u = auth(c);
      if (c.s("realname").isEmpty()) throw new Fail("4005", "请填写真实姓名");
      if (!c.s("idNo").matches("\\d{17}[\\dXx]|\\d{15}")) throw new Fail("4006", "身份证号格式错误");
      boolean def = c.i("isDefault", 0) == 1 || u.realNames.isEmpty();
      if (def) u.realNames.forEach(r -> r.put("isDefault", 0));
      Map r = o("userInfoId", id("ui"), "realname", c.s("realname"), "idNo", c.s("idNo").toUpperCase(), "isDefault", def ? 1 : 0);
      u.realNames.add(r);
      return o("userInfoId", r.get("userInfoId"));
    });
    on("v100/my/edit-default-user-info", c -> {
      User u = auth(c);
      Map r = u.realNames.stream().filter(x -> s(x, "userInfoId").equals(c.s("userInfoId"))).findFirst()
          .orElseThrow(() -> new Fail("4007", "实名信息不存在"));
      u.realNames.forEach(x -> x.put("isDefault", 0));
      r.put("isDefault", 1);
      return null;
    });
    // coupons
    on("v100/coupon/get-activity-coupon", c -> o("couponList", map(where(coupons.values(), cp -> csv(c.s("activityIds")).contains(s(cp, "activityId"))
        && s(cp, "productId").isEmpty()), cp -> coupon(cp, user(c)))));
    on("v1/coupon/get-product-coupon", c -> o("list", productCoupons(c)));
    on("v1/coupon/get-activity-and-product-coupon", c -> o("singleCoupons", productCoupons(c), "activityCoupons",
        map(where(coupons.values(), cp -> s(cp, "activityId").equals(c.s("activityId")) && s(cp, "productId").isEmpty()), cp -> coupon(cp, user(c)))));
    on("v100/coupon/get-all-coupon", c -> o("couponList", map(page(new ArrayList<>(coupons.values()), c, 20), cp -> coupon(cp, user(c)))));
    on("v100/coupon/accept-coupon", c -> {
      User u = auth(c);
      List<String> ids = csv(c.s("couponIds"));
      if (ids.isEmpty()) throw new Fail("2000", "请选择优惠券");
      for (String id : ids) claim(u, id, true);
      c.msg = "领取成功";
      return o("result", "1");
    });
    on("v100/coupon/accept-all-coupon", c -> {
      User u = auth(c);
      int n = 0;
      for (String id : csv(c.s("couponIds"))) n += claim(u, id, false) ? 1 : 0;
      if (n == 0) throw new Fail("2003", "暂无可领取的优惠券");
      c.msg = "成功领取" + n + "张优惠券";
      return null;
    });
    on("v1/coupon/fetchMyCoupon", c -> myCoupons(auth(c), c.i("status", 0), true, false));
    on("v1/coupon/fetchMySingleCoupon", c -> myCoupons(auth(c), c.i("status", 0), false, true));
    on("v100/coupon/get-my-coupon", c -> myCoupons(auth(c), c.i("status", 0), true, true));
    on("v1/coupon/setTransferLimit", c -> {
      User u = auth(c);
      Map cp = coupons.get(c.s("couponId"));
      if (cp == null) throw new Fail("2004", "优惠券不存在");
      if (!yes(cp, "transfer")) throw new Fail("2005", "该优惠券不支持转赠");
      int limit = c.i("transferLimit", 0);
      long have = u.coupons.stream().filter(i -> s(i, "couponId").equals(c.s("couponId")) && !yes(i, "used")).count();
      if (limit < 1) throw new Fail("2006", "转赠数量至少为1张");
      if (limit > have) throw new Fail("2007", "可转赠的优惠券不足，当前仅有" + have + "张");
      String token = "tr" + Long.toHexString(random.nextLong() & Long.MAX_VALUE);
      transfers.put(token, c.s("couponId") + ":" + limit + ":" + u.uuid);
      return o("token", token);
    });
    on("v1/share/transfer-coupon-info", c -> {
      String t = transfers.get(c.s("transferToken"));
      if (t == null || !t.startsWith(c.s("couponId") + ":")) throw new Fail("2008", "转赠信息已失效");
      Map cp = coupons.get(c.s("couponId"));
      return o("title", "送你" + t.split(":")[1] + "张" + s(cp, "title"), "shareImg", img("share-coupon-" + s(cp, "couponId")),
          "path", "pages/coupon/receive?token=" + c.s("transferToken"));
    });
    routesCart();
  }

  private String orders(User u, String status) {
    return str(u.orders.stream().filter(x -> status.equals(s(x, "status"))).count());
  }

  private Map address(User u, String id) {
    return u.addresses.stream().filter(a -> s(a, "id").equals(id)).findFirst().orElseThrow(() -> new Fail("4001", "收货地址不存在"));
  }

  private String areaName(String parent, String id) {
    Map areas = m(seed.get("areas"));
    if (parent == null) return s(m(areas.get("provinces")), id);
    return s(m(m(m(areas.get("cities")).get(parent)).get(id)), "name");
  }

  private String pcd(Map a) {
    return areaName(null, s(a, "provId")) + areaName(s(a, "provId"), s(a, "cityId")) + areaName(s(a, "cityId"), s(a, "districtId"));
  }

  private Map fillAddress(User u, Map a, Call c) {
    if (c.s("name").isEmpty()) throw new Fail("4002", "请填写收货人");
    if (!c.s("phone").matches("1\\d{10}")) throw new Fail("4003", "请填写正确的手机号");
    if (areaName(null, c.s("provId")).isEmpty() || areaName(c.s("provId"), c.s("cityId")).isEmpty() || areaName(c.s("cityId"), c.s("districtId")).isEmpty())
      throw new Fail("4004", "请选择所在地区");
    if (c.s("address").isEmpty()) throw new Fail("4008", "请填写详细地址");
    for (String k : List.of("name", "phone", "provId", "cityId", "districtId", "address")) a.put(k, c.s(k));
    boolean def = "1".equals(c.s("isDefault")) || u.addresses.isEmpty() || (u.addresses.size() == 1 && u.addresses.contains(a));
    if (def) u.addresses.forEach(x -> x.put("isDefault", "0"));
    a.put("isDefault", def ? "1" : s(a, "isDefault").isEmpty() ? "0" : s(a, "isDefault"));
    return a;
  }

  private Map addressItem(Map a) {
    String prov = areaName(null, s(a, "provId")), city = areaName(s(a, "provId"), s(a, "cityId")), dist = areaName(s(a, "cityId"), s(a, "districtId"));
    String phoneMask = s(a, "phone").substring(0, 3) + "****" + s(a, "phone").substring(7);
    return o("address", s(a, "address"), "name", s(a, "name"), "isDefault", (int) num(a, "isDefault"), "pcdStr", prov + city + dist, "phoneMask", phoneMask, "type", "1",
        "pcdArr", o("prov", prov, "city", city, "district", dist),
        "details", o("id", s(a, "id"), "address", s(a, "address"), "provId", s(a, "provId"), "cityId", s(a, "cityId"), "districtId", s(a, "districtId"),
            "isDefault", s(a, "isDefault"), "name", s(a, "name"), "phone", s(a, "phone"), "pcdStr", prov + city + dist, "type", "1"),
        // Address (order confirmation) fields
        "agentAddressId", s(a, "id"), "provId", s(a, "provId"), "provName", prov, "cityId", s(a, "cityId"), "cityName", city,
        "districtId", s(a, "districtId"), "districtName", dist, "phone", s(a, "phone"), "maskPhone", phoneMask);
  }

  /** Splits pasted text like "张三 13800000000 浙江省杭州市西湖区文三路1号" into its parts. */
  private Map parseAddress(String text) {
    Map out = o("phone", "", "name", "", "provId", "", "cityId", "", "districtId", "", "province", "", "city", "", "district", "", "address", "");
    java.util.regex.Matcher ph = java.util.regex.Pattern.compile("1\\d{10}").matcher(text);
    String rest = text;
    if (ph.find()) {
      out.put("phone", ph.group());
      rest = rest.replace(ph.group(), " ");
    }
    Map areas = m(seed.get("areas"));
    for (Map.Entry<String, Object> p : m(areas.get("provinces")).entrySet()) {
      String pn = str(p.getValue());
      for (Map.Entry<String, Object> cy : m(m(areas.get("cities")).get(p.getKey())).entrySet()) {
        String cn = s(m(cy.getValue()), "name");
        for (Map.Entry<String, Object> d : m(m(areas.get("cities")).get(cy.getKey())).entrySet()) {
          String dn = s(m(d.getValue()), "name");
          int at = rest.indexOf(dn);
          if (at < 0) continue;
          out.putAll(o("provId", p.getKey(), "province", pn, "cityId", cy.getKey(), "city", cn, "districtId", d.getKey(), "district", dn));
          String before = rest.substring(0, at).replace(pn, " ").replace(cn, " ");
          String after = rest.substring(at + dn.length());
          String[] words = (before + " " + after).trim().split("[\\s,，]+");
          StringBuilder addr = new StringBuilder();
          for (String w : words) {
            if (w.isEmpty()) continue;
            if (s(out, "name").isEmpty() && w.length() <= 4 && !w.matches(".*\\d.*")) out.put("name", w);
            else addr.append(w);
          }
          out.put("address", addr.toString());
          return out;
        }
      }
    }
    out.put("address", rest.trim());
    return out;
  }

  private static String mask(String idNo) {
    return idNo.length() < 8 ? idNo : idNo.substring(0, 3) + "***********" + idNo.substring(idNo.length() - 4);
  }

  private List<Object> productCoupons(Call c) {
    return map(where(coupons.values(), cp -> s(cp, "productId").equals(c.s("productId")) && !c.s("productId").isEmpty()), cp -> coupon(cp, user(c)));
  }

  private boolean claim(User u, String couponId, boolean strict) {
    Map cp = coupons.get(couponId);
    String why = cp == null ? "优惠券不存在" : couponStatus(cp, u).equals("2") ? "优惠券已领完" : couponStatus(cp, u).equals("1") ? "已达领取上限" : null;
    if (why != null) {
      if (strict) throw new Fail("2001", why);
      return false;
    }
    claimed.merge(couponId, 1, Integer::sum);
    u.coupons.add(o("id", id("ci"), "couponId", couponId, "used", false, "expires", now() + num(cp, "days") * 86400));
    return true;
  }

  private Map myCoupons(User u, int status, boolean brand, boolean single) {
    Map<String, Map> groups = new LinkedHashMap<>();
    for (Map i : u.coupons) {
      Map cp = coupons.get(s(i, "couponId"));
      boolean isSingle = !s(cp, "productId").isEmpty();
      int st = yes(i, "used") ? 1 : num(i, "expires") < now() ? 2 : 0;
      if (st != status || (isSingle ? !single : !brand)) continue;
      Map g = groups.computeIfAbsent(s(cp, "couponId"), k -> {
        Map d = coupon(cp, u);
        Map a = acts.get(s(cp, "activityId"));
        return withAll(d, "brandName", a == null ? "" : bname(a), "num", "0", "canTransfer", status == 0 && yes(cp, "transfer") ? "1" : "0",
            "isTransferred", "0", "donationUser", "", "multiType", isSingle ? 2 : 1, "multiHead", "", "multiStatus", status,
            "effectiveEndTime", day(num(i, "expires")));
      });
      g.put("num", str(num(g, "num") + 1));
    }
    return o("couponList", new ArrayList<>(groups.values()));
  }

  // ---------------------------------------------------------------- cart, checkout, pay

  private void routesCart() {
    on("v100/cart/addCarts", c -> {
      User u = auth(c);
      Map k = sku(c.s("productSkuId"));
      Map a = act(s(m(k.get("p")), "activityId"));
      if (!live(a)) throw new Fail("3004", upcoming(a) ? "活动未开始" : "活动已结束");
      int n = c.i("buyNum", 1);
      if (n < 1) throw new Fail("3003", "购买数量至少为1件");
      Map line = u.cart.values().stream().filter(l -> s(l, "skuId").equals(s(k, "id"))).findFirst().orElse(null);
      int total = n + (line == null ? 0 : (int) num(line, "num"));
      checkStock(k, total);
      if (line == null) {
        line = o("cartId", id("ct"), "skuId", s(k, "id"), "num", 0);
        u.cart.put(s(line, "cartId"), line);
      }
      line.put("num", total);
      c.msg = "加入购物车成功";
      return o("isExist", total > n ? "1" : "0");
    });
    on("v100/cart/editCartNum", c -> {
      User u = auth(c);
      for (Map item : jsonList(c.s("productSkuInfo"))) {
        // The cart page sends the sku id as productId (and the activity id as productSkuId).
        Map line = u.cart.values().stream().filter(l -> List.of(s(item, "productId"), s(item, "productSkuId")).contains(s(l, "skuId"))
            || s(l, "cartId").equals(s(item, "productSkuId"))).findFirst().orElseThrow(() -> new Fail("3005", "购物车中没有该商品"));
        int n = (int) num(item, "buyNum");
        if (n < 1) throw new Fail("3003", "购买数量至少为1件");
        Map k = sku(s(line, "skuId"));
        if (n > num(k, "stock")) {
          c.msg = "库存不足，仅剩" + num(k, "stock") + "件";
          return o("result", "0");
        }
        checkStock(k, n);
        line.put("num", n);
      }
      return o("result", "1");
    });
    on("v100/cart/delCarts", c -> {
      User u = auth(c);
      List<String> ids = csv(c.s("productSkuId"));
      if (ids.isEmpty()) ids = csv(c.s("cartIds"));
      final List<String> gone = ids;
      if (!u.cart.values().removeIf(l -> gone.contains(s(l, "cartId")) || gone.contains(s(l, "skuId")))) throw new Fail("3005", "购物车中没有该商品");
      return o("result", "1");
    });
    on("v100/cart/cartCount", c -> {
      User u = user(c);
      return o("count", u == null ? 0 : u.cart.values().stream().mapToInt(l -> (int) num(l, "num")).sum());
    });
    on("v1/cart/detail-new", c -> cartDetail(auth(c), csv(c.s("cartIds"))));
    on("v1/cart/detail", c -> {
      Map d = cartDetail(auth(c), List.of());
      List<Object> goods = new ArrayList<>();
      for (Object g : list(d.get("goodsGroups"))) goods.addAll(list(m(g).get("goodsList")));
      return o("goodsList", goods, "loseList", d.get("loseList"), "preGoodsList", List.of(), "totalCount", d.get("totalCount"));
    });
    on("v100/cart/checkSurplusNum", c -> {
      for (Map item : jsonList(c.s("productSkuInfo"))) {
        Map k = sku(s(item, "productSkuId"));
        Map p = m(k.get("p"));
        if (!live(act(s(p, "activityId")))) {
          c.msg = s(p, "name") + " 不在售卖时间内";
          return o("result", "0");
        }
        if (num(k, "stock") < Math.max(1, num(item, "buyNum"))) {
          c.msg = s(p, "name") + " " + s(k, "name") + " 库存不足";
          return o("result", "0");
        }
      }
      return o("result", "1");
    });
    on("v100/full-reduce/get-campaign-list", c -> o("list", map(data("campaigns"), x -> withAll(m(x), "startTime", str(now() - 3600),
        "endTime", str(now() + num(m(x), "endH") * 3600), "isSelect", "0"))));
    on("v100/cart/confirm-goods-info2", c -> confirm(auth(c), c, c.s("addressId")));
    on("v1/cart/confirm-goods-info4", c -> confirm(auth(c), c, c.s("agentAddressId")));
    on("v100/cart/buyGoods", c -> buy(auth(c), c));
    on("v100/pay/payOrder", c -> pay(auth(c), c.s("orderId"), c));
    on("v100/pay/payOrderGroup", c -> pay(auth(c), c.s("orderGroupId"), c));
    on("v100/order/edit-address", c -> {
      User u = auth(c);
      Map order = order(u, c.s("orderGroupNo"));
      if (!"waitPay".equals(s(order, "status"))) throw new Fail("3010", "订单已支付，无法修改地址");
      order.put("address", o("name", c.s("name"), "phone", c.s("phone"), "province", c.s("province"), "city", c.s("city"),
          "district", c.s("district"), "address", c.s("address"), "addressId", c.s("addressId")));
      return null;
    });
  }

  private void checkStock(Map k, int n) {
    if (n > num(k, "stock")) throw new Fail("3001", "库存不足，仅剩" + num(k, "stock") + "件");
    if (n > 5) throw new Fail("3002", "每人限购5件");
  }

  private Map order(User u, String id) {
    return u.orders.stream().filter(x -> s(x, "orderId").equals(id)).findFirst().orElseThrow(() -> new Fail("3006", "订单不存在"));
  }

  /** A cart or order line as Sku, SkuResponse, LoseResponse and ProductSku. */
  private Map line(Map k, int n, String cartId, boolean selected) {
    Map p = m(k.get("p")), a = act(s(p, "activityId"));
    String price = s(p, "price");
    return o("cartId", cartId, "productSkuId", s(k, "id"), "productId", s(p, "productId"), "activityId", s(a, "activityId"), "activityType", "1",
        "name", s(p, "name"), "productName", s(p, "name"), "color", s(p, "color"), "productAttrValues", s(p, "color") + " " + s(k, "name"),
        "imageThumUrl", pic(p), "artNo", "ART-" + s(p, "productId"), "boNo", "BO-" + s(p, "productId"),
        "buyNum", str(n), "buyMinNum", "1", "buyMaxNum", "5", "price", price, "newPrice", price, "realPrice", price, "orgBuyPrice", price,
        "markedPrice", s(p, "markedPrice"), "discountPrice", price, "addPrice", "0", "commissionAmount", s(p, "commission"),
        "surplusNum", s(k, "stock"), "surplusStatus", num(k, "stock") >= n ? "1" : "0", "isHaitao", yes(a, "haitao") ? "1" : "0", "isAdvance", "0", "isSevenDay", "1",
        "startTime", str(a.get("start")), "preStartTime", "", "preEndTime", "", "freightInsurance", List.of(), "deliverPrice", "0.00",
        "singleCoupon", null, "singleCouponPrice", "", "singleDiscount", "0", "categoryId", s(a, "categoryId"),
        "isSelect", selected, "isSelected", selected);
  }

  /** The best unused coupon of the user for an activity whose threshold the amount reaches. */
  private Map bestCoupon(User u, String activityId, BigDecimal amount) {
    return u.coupons.stream().filter(i -> !yes(i, "used") && num(i, "expires") >= now())
        .filter(i -> s(coupons.get(s(i, "couponId")), "activityId").equals(activityId) && s(coupons.get(s(i, "couponId")), "productId").isEmpty())
        .filter(i -> amount.compareTo(dec(s(coupons.get(s(i, "couponId")), "fullAmount"))) >= 0)
        .max(Comparator.comparing(i -> dec(s(coupons.get(s(i, "couponId")), "amount")))).orElse(null);
  }

  private Map cartDetail(User u, List<String> selectedIds) {
    Map<String, List<Map>> byAct = new LinkedHashMap<>();
    List<Object> lose = new ArrayList<>();
    BigDecimal total = BigDecimal.ZERO, discount = BigDecimal.ZERO;
    int count = 0, valid = 0, selectedValid = 0;
    for (Map l : u.cart.values()) {
      count += (int) num(l, "num");
      Map k = sku(s(l, "skuId"));
      Map a = act(s(m(k.get("p")), "activityId"));
      boolean sel = selectedIds.contains(s(l, "cartId"));
      if (!live(a) || num(k, "stock") <= 0) {
        lose.add(line(k, (int) num(l, "num"), s(l, "cartId"), sel));
      } else {
        byAct.computeIfAbsent(s(a, "activityId"), x -> new ArrayList<>()).add(l);
      }
    }
    List<Object> groups = new ArrayList<>();
    for (Map.Entry<String, List<Map>> e : byAct.entrySet()) {
      Map a = act(e.getKey());
      BigDecimal sub = BigDecimal.ZERO;
      List<Object> skuList = new ArrayList<>();
      for (Map l : e.getValue()) {
        Map k = sku(s(l, "skuId"));
        boolean sel = selectedIds.contains(s(l, "cartId"));
        int n = (int) num(l, "num");
        Map ln = line(k, n, s(l, "cartId"), sel);
        Map pc = coupons.values().stream().filter(x -> s(x, "productId").equals(s(ln, "productId"))).findFirst().orElse(null);
        if (pc != null) {
          ln.put("singleCoupon", coupon(pc, u));
          ln.put("singleCouponPrice", money(dec(s(ln, "price")).subtract(dec(s(pc, "amount")))));
        }
        skuList.add(ln);
        valid++;
        if (sel) {
          sub = sub.add(dec(s(m(k.get("p")), "price")).multiply(BigDecimal.valueOf(n)));
          selectedValid++;
        }
      }
      Map best = bestCoupon(u, e.getKey(), sub);
      BigDecimal off = best == null ? BigDecimal.ZERO : dec(s(coupons.get(s(best, "couponId")), "amount"));
      total = total.add(sub);
      discount = discount.add(off);
      Map cp = activityCoupon(e.getKey());
      Map goods = withAll(activity(a, u), "activityProdType", "1", "brandPreSale", "0", "hasCoupon", cp == null ? "0" : "1",
          "campaign", null, "festivalFlag", null, "skuList", skuList, "isSelect", false, "isSelected", false);
      goods.remove("productList");
      // The discount row: claim the brand's coupon, or fill the order up to the store-wide campaign.
      Map camp = m(data("campaigns").get(0));
      groups.add(o("activityIds", List.of(e.getKey()), "activityType", "1", "couponGroupId", e.getKey(), "couponTypeName", cp == null ? "跨场优惠" : "品牌券",
          "couponDesc", cp == null ? s(camp, "name") : s(cp, "title"), "coupons", cp == null ? List.of() : List.of(withAll(coupon(cp, u), "perLimitNum", s(cp, "perLimit"))),
          "myCoupons", map(where(u.coupons, i -> !yes(i, "used") && s(coupons.get(s(i, "couponId")), "activityId").equals(e.getKey())),
              i -> couponSimple(coupons.get(s(i, "couponId")))),
          "selectedCouponId", best == null ? "" : s(best, "couponId"), "mutiActivity", "0", "show", cp == null ? "去凑单" : "领券", "goodsList", List.of(goods)));
    }
    return o("goodsGroups", groups, "loseList", lose, "preGoodsList", List.of(), "totalCount", str(count), "totalPrice", money(total),
        "totalDiscount", money(discount), "realTotalPrice", money(total.subtract(discount)), "isSelect", valid > 0 && selectedValid == valid);
  }

  private Map confirm(User u, Call c, String addressId) {
    List<Map> items = jsonList(c.s("productSkuInfo"));
    if (items.isEmpty()) throw new Fail("3007", "请选择要购买的商品");
    Map<String, List<Map>> byAct = new LinkedHashMap<>();
    for (Map item : items) {
      Map k = sku(s(item, "productSkuId"));
      Map a = act(s(m(k.get("p")), "activityId"));
      if (!live(a)) throw new Fail("3004", s(m(k.get("p")), "name") + (upcoming(a) ? " 活动未开始" : " 活动已结束"));
      byAct.computeIfAbsent(s(a, "activityId"), x -> new ArrayList<>()).add(item);
    }
    BigDecimal total = BigDecimal.ZERO, off = BigDecimal.ZERO;
    List<String> chosen = csv(c.s("gcouponId"));
    boolean enough = true;
    List<Object> goods = new ArrayList<>(), full = new ArrayList<>();
    for (Map.Entry<String, List<Map>> e : byAct.entrySet()) {
      Map a = act(e.getKey());
      BigDecimal sub = BigDecimal.ZERO;
      List<Object> skuList = new ArrayList<>();
      for (Map item : e.getValue()) {
        Map k = sku(s(item, "productSkuId"));
        int n = (int) Math.max(1, num(item, "buyNum"));
        enough &= num(k, "stock") >= n;
        skuList.add(line(k, n, "", true));
        sub = sub.add(dec(s(m(k.get("p")), "price")).multiply(BigDecimal.valueOf(n)));
      }
      // the brand's coupon the buyer chose (gcouponId: instance ids), where the amount reaches it; none is chosen for them
      final BigDecimal amount = sub;
      Map best = u.coupons.stream().filter(i -> chosen.contains(s(i, "id")) && !yes(i, "used"))
          .filter(i -> s(coupons.get(s(i, "couponId")), "activityId").equals(e.getKey()))
          .filter(i -> amount.compareTo(dec(s(coupons.get(s(i, "couponId")), "fullAmount"))) >= 0).findFirst().orElse(null);
      List<Object> groupCoupons = new ArrayList<>();
      for (Map i : u.coupons) {
        Map cp = coupons.get(s(i, "couponId"));
        if (yes(i, "used") || !s(cp, "activityId").equals(e.getKey()) || !s(cp, "productId").isEmpty()) continue;
        Map gc = o("name", s(cp, "title"), "type", "1", "amount", s(cp, "amount"), "totalAmount", s(cp, "fullAmount"), "fixRatio", "",
            "couponInstanceId", s(i, "id"), "couponId", s(cp, "couponId"), "effectiveStartTime", day(now()), "effectiveEndTime", day(num(i, "expires")),
            "topTitle", s(cp, "title"), "brandNames", bname(a), "isSelect", i == best ? "1" : "0");
        groupCoupons.add(gc);
        full.add(o("amount", s(cp, "amount"), "couponId", s(cp, "couponId"), "couponInstanceId", s(i, "id"), "createTime", day(now()),
            "endTime", day(num(i, "expires")), "name", s(cp, "title"), "totalAmount", s(cp, "fullAmount")));
      }
      BigDecimal cut = best == null ? BigDecimal.ZERO : dec(s(coupons.get(s(best, "couponId")), "amount"));
      total = total.add(sub);
      off = off.add(cut);
      Map group = o("activityId", e.getKey(), "activityType", "1", "brandName", bname(a), "couponGroupId", e.getKey(),
          "deliverPrice", "0.00", "freightInsuranceFee", "0.00", "isHaveCoupon", groupCoupons.isEmpty() ? "0" : "1", "isShowFreightInsurance", "0",
          "logoUrl", logo(a), "deliverInstructions", "48小时内发货", "refundDeliverFee", "0.00", "festivalFlag", null,
          "skuList", skuList, "freightInsuranceBrand", o("isBuyFreightInsurance", "0", "isBuyFreightInsuranceRemark", ""), "freightInsuranceForm", "",
          "orderGroupKey", "g-" + e.getKey(), "marketingTag", "");
      goods.add(o("showCoupon", groupCoupons.isEmpty() ? "0" : "1", "couponGroupActivitys", e.getKey(), "minimum", money(sub), "useable", best == null ? "0" : "1",
          "selectCoupon", groupCoupons.stream().filter(g -> "1".equals(s(m(g), "isSelect"))).findFirst().orElse(null), "couponGroupId", e.getKey(),
          "discountDesc", cut.signum() > 0 ? "已优惠" + money(cut) + "元" : groupCoupons.isEmpty() ? "" : groupCoupons.size() + "张可用", "groupCoupon", groupCoupons, "groupList", List.of(group)));
    }
    Map campaign = campaign(c.s("campaignRuleId"), total.subtract(off));
    BigDecimal reduce = campaign == null || !"1".equals(s(campaign, "isValid")) ? BigDecimal.ZERO : dec(s(campaign, "discountMoney"));
    Map addr = u.addresses.stream().filter(a -> s(a, "id").equals(addressId)).findFirst()
        .orElse(u.addresses.stream().filter(a -> "1".equals(s(a, "isDefault"))).findFirst().orElse(null));
    Map real = u.realNames.stream().filter(r -> num(r, "isDefault") == 1).findFirst().orElse(null);
    BigDecimal pay = total.subtract(off).subtract(reduce).max(BigDecimal.ZERO);
    return o("addressList", addr == null ? List.of() : List.of(addressItem(addr)), "goodList", goods, "fullCoupon", full, "campaign", campaign,
        "priceArr", List.of(o("name", "商品金额", "value", money(total), "isRed", "0"), o("name", "运费", "value", "0.00", "isRed", "0"),
            o("name", "优惠券", "value", "-" + money(off), "isRed", "1"), o("name", "满减", "value", "-" + money(reduce), "isRed", "1")),
        "totalPrice", money(pay), "discountsMoney", money(off.add(reduce)), "isHaitao", byAct.keySet().stream().anyMatch(id -> yes(act(id), "haitao")) ? "1" : "0", "isSupportDelivery", o("status", "1", "desc", ""),
        "surplusStatus", enough ? "1" : "0", "singleCoupon", "", "usedSingleCouponText", List.of(),
        "userInfo", real == null ? null : o("userInfoId", s(real, "userInfoId"), "realname", s(real, "realname"), "userIdNo", mask(s(real, "idNo")), "isDefault", "1"));
  }

  private Map campaign(String ruleId, BigDecimal amount) {
    for (Object x : data("campaigns")) {
      Map f = m(x);
      if (!s(f, "campaignRuleId").equals(ruleId) || ruleId.isEmpty()) continue;
      boolean ok = amount.compareTo(dec(s(f, "fullAmount"))) >= 0;
      return o("campaignId", s(f, "campaignId"), "campaignRuleId", ruleId, "discountMoney", ok ? s(f, "discountAmount") : "0", "discountNum", "1",
          "isValid", ok ? "1" : "0", "name", s(f, "name"));
    }
    return null;
  }

  private Map buy(User u, Call c) {
    List<Map> items = jsonList(c.s("productSkuInfo"));
    if (items.isEmpty()) throw new Fail("3007", "请选择要购买的商品");
    Map addr = u.addresses.stream().filter(a -> s(a, "id").equals(c.s("addressId"))).findFirst().orElse(null);
    if (addr == null) throw new Fail("3008", "请选择收货地址");
    Map<String, BigDecimal> subs = new LinkedHashMap<>();
    int count = 0;
    for (Map item : items) {
      Map k = sku(s(item, "productSkuId"));
      Map p = m(k.get("p"));
      int n = (int) num(item, "buyNum");
      if (n < 1) throw new Fail("3003", "购买数量至少为1件");
      if (!live(act(s(p, "activityId")))) throw new Fail("3004", s(p, "name") + " 不在售卖时间内");
      checkStock(k, n);
      subs.merge(s(p, "activityId"), dec(s(p, "price")).multiply(BigDecimal.valueOf(n)), BigDecimal::add);
      count += n;
    }
    String orderId = id("O" + new SimpleDateFormat("yyMMdd").format(new Date()));
    BigDecimal total = subs.values().stream().reduce(BigDecimal.ZERO, BigDecimal::add), off = BigDecimal.ZERO;
    List<Map> use = new ArrayList<>();
    for (Map ac : jsonList(c.s("availableCoupon"))) {
      Map i = u.coupons.stream().filter(x -> s(x, "id").equals(s(ac, "couponInstanceId")) && !yes(x, "used")).findFirst().orElse(null);
      if (i == null) continue;
      Map cp = coupons.get(s(i, "couponId"));
      BigDecimal sub = subs.getOrDefault(s(cp, "activityId"), BigDecimal.ZERO);
      if (sub.signum() == 0 || sub.compareTo(dec(s(cp, "fullAmount"))) < 0) throw new Fail("3009", "优惠券不满足使用条件");
      use.add(i);
      off = off.add(dec(s(cp, "amount")));
    }
    Map camp = jsonList("[" + c.s("campaignInfo") + "]").stream().findFirst().orElse(o());
    Map campaign = campaign(s(camp, "campaignRuleId"), total.subtract(off));
    if (campaign != null && "1".equals(s(campaign, "isValid"))) off = off.add(dec(s(campaign, "discountMoney")));
    List<Object> lines = new ArrayList<>();
    for (Map item : items) {
      Map k = sku(s(item, "productSkuId"));
      k.put("stock", (int) (num(k, "stock") - num(item, "buyNum")));
      lines.add(withAll(line(k, (int) num(item, "buyNum"), "", true), "mark", s(item, "mark")));
      if ("1".equals(c.s("isFromCart")) || "true".equals(c.s("isFromCart"))) u.cart.values().removeIf(l -> s(l, "skuId").equals(s(k, "id")));
    }
    for (Map i : use) {
      i.put("used", true);
      i.put("orderId", orderId);
    }
    BigDecimal pay = total.subtract(off).max(BigDecimal.ZERO);
    u.orders.add(o("orderId", orderId, "status", "waitPay", "items", lines, "totalPrice", money(total), "paymentAmount", money(pay),
        "addressId", s(addr, "id"), "address", addressItem(addr), "created", now(), "userInfoId", c.s("userInfoId")));
    c.msg = "下单成功";
    return o("orderId", orderId, "buyNum", str(count), "totalPrice", money(total), "paymentAmount", money(pay), "transNo", "", "isAutoGetCoupon", "0");
  }

  /** Answers with payment arguments for the app's pay SDK; no money moves, so the order stays unpaid. */
  private Map pay(User u, String orderId, Call c) {
    Map order = order(u, orderId);
    if (!"waitPay".equals(s(order, "status"))) throw new Fail("3011", "订单无需支付");
    String transNo = "T" + orderId + (++seq);
    order.put("transNo", transNo);
    String args = GatewayServer.GSON.toJson(o("appid", "wx0000000000000001", "partnerid", "0000000000", "prepayid", "wx" + transNo,
        "package", "Sign=WXPay", "noncestr", Long.toHexString(random.nextLong()), "timestamp", str(now()), "sign", "UNSIGNED"));
    return o("args", args, "argsData", args, "payChannel", c.s("payChannel"), "transNo", transNo, "payArgs", args);
  }
}
