/*
 * SelnenoServer: a small working replacement of the lending platform's server (its
 * /mapi/index.php, which can't be had here), for running and trying the app. Not the real
 * server: JDK only, state in memory, seeded from data.tsv beside this file, lost on exit.
 *
 *   java stubs/server/SelnenoServer.java PORT [DATA_FILE]     (run from the project root)
 *
 * Binds 127.0.0.1:PORT (0 picks a free port) and prints "listening 127.0.0.1:PORT" first.
 * The data file defaults to stubs/server/data.tsv (or -Dselneno.data=...).
 * Protocol (read off the app's RequestManager): POST form fields with `act` to /mapi/index.php
 * (a GET's fields come URL-encoded in the query string). Every answer is Base64 of a
 * UTF-8 JSON object; response_code 1 is success, anything else a failure whose show_err the app
 * shows. The SMS stand-in: verification codes are printed on stdout as "SMS PURPOSE MOBILE CODE"
 * (PURPOSE: register, reset_pwd, pay_pwd, bankcard).
 * Besides the API it serves /bind (custody-account page of register_idno), /share and
 * /img/NAME.png (a small generated picture).
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.*;
import javax.imageio.ImageIO;

public class SelnenoServer {

    static class Fail extends RuntimeException {
        final int code;
        Fail(String msg) { this(0, msg); }
        Fail(int code, String msg) { super(msg); this.code = code; }
    }

    static class User { int id; String userName, mobile, pwd, payPwd, realName = "", idno = ""; BigDecimal money, lock = BigDecimal.ZERO; long created; }
    static class Deal { int id, cid, repayDays, buyCount, isWait, loantype; String name, description, status; BigDecimal rate, borrow, load, min; long end; }
    static class Invest { int userId, dealId; BigDecimal amount; long time; }
    static class Card { int id, userId, bankId; String bankcard, province, city, bankzone; }
    static class Transfer { int id, dealId, userId, takerId, months; BigDecimal amount, benjin, lixi; long nearRepay; }
    static class Charge { int id, userId; BigDecimal amount; String orderId, code; long time; }
    static class Withdraw { int id, userId, cardId; BigDecimal amount, fee; String code; long time; }

    static final long NOW0 = System.currentTimeMillis() / 1000, DAY = 86400;
    static final SecureRandom RND = new SecureRandom();
    static String base;
    static int pageSize = 5;
    static BigDecimal newUserMoney = BigDecimal.ZERO;
    static final List<Map<String, String>> categories = new ArrayList<>(), banks = new ArrayList<>(), fees = new ArrayList<>(), articles = new ArrayList<>(), news = new ArrayList<>(), feedback = new ArrayList<>();
    static final List<User> users = new ArrayList<>();
    static final List<Deal> deals = new ArrayList<>();
    static final List<Invest> invests = new ArrayList<>();
    static final List<Card> cards = new ArrayList<>();
    static final List<Transfer> transfers = new ArrayList<>();
    static final List<Charge> charges = new ArrayList<>();
    static final List<Withdraw> withdraws = new ArrayList<>();
    static final Map<String, String> codes = new HashMap<>(); // "purpose:mobile" -> code
    static int nextId = 1000;

    public static void main(String[] args) throws Exception {
        System.setProperty("java.awt.headless", "true");
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        String data = args.length > 1 ? args[1] : System.getProperty("selneno.data", "stubs/server/data.tsv");
        if (!Files.exists(Paths.get(data)) && Files.exists(Paths.get("data.tsv"))) data = "data.tsv";
        load(Paths.get(data));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", SelnenoServer::handle);
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        System.out.println("listening 127.0.0.1:" + server.getAddress().getPort());
        System.out.flush();
    }

    // ---------------------------------------------------------------- seed data
    static void load(Path file) throws IOException {
        for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
            if (line.isBlank() || line.startsWith("#")) continue;
            String[] parts = line.split("\t");
            Map<String, String> r = new LinkedHashMap<>();
            for (int i = 1; i < parts.length; i++) {
                int eq = parts[i].indexOf('=');
                if (eq > 0) r.put(parts[i].substring(0, eq), parts[i].substring(eq + 1));
            }
            switch (parts[0]) {
                case "setting":
                    pageSize = Integer.parseInt(r.getOrDefault("page_size", "5"));
                    newUserMoney = dec(r.getOrDefault("new_user_money", "0"));
                    break;
                case "category": categories.add(r); break;
                case "bank": banks.add(r); break;
                case "fee": fees.add(r); break;
                case "article": articles.add(r); break;
                case "news": news.add(r); break;
                case "deal": {
                    Deal d = new Deal();
                    d.id = num(r, "id"); d.cid = num(r, "cid"); d.name = r.get("name"); d.rate = dec(r.get("rate"));
                    d.repayDays = num(r, "repay_time"); d.borrow = dec(r.get("borrow")); d.load = dec(r.get("load"));
                    d.buyCount = num(r, "buy_count"); d.min = dec(r.get("min")); d.status = r.get("status");
                    d.isWait = num(r, "is_wait"); d.loantype = num(r, "loantype"); d.description = r.getOrDefault("description", "");
                    d.end = NOW0 + num(r, "ends_in_days") * DAY;
                    deals.add(d);
                    break;
                }
                case "user": {
                    User u = new User();
                    u.id = num(r, "id"); u.userName = r.get("user_name"); u.mobile = r.get("mobile"); u.pwd = r.get("pwd");
                    u.payPwd = r.getOrDefault("pay_pwd", ""); u.money = dec(r.get("money"));
                    u.realName = r.getOrDefault("real_name", ""); u.idno = r.getOrDefault("idno", "");
                    u.created = NOW0 - num(r, "created_days_ago") * DAY;
                    users.add(u);
                    break;
                }
                case "invest": {
                    Invest v = new Invest();
                    v.userId = num(r, "user"); v.dealId = num(r, "deal"); v.amount = dec(r.get("amount"));
                    v.time = NOW0 - num(r, "days_ago") * DAY;
                    invests.add(v);
                    break;
                }
                case "transfer": {
                    Transfer t = new Transfer();
                    t.id = num(r, "id"); t.dealId = num(r, "deal"); t.userId = num(r, "user"); t.takerId = num(r, "taker");
                    t.amount = dec(r.get("amount")); t.benjin = dec(r.get("benjin")); t.lixi = dec(r.get("lixi"));
                    t.months = num(r, "months"); t.nearRepay = NOW0 + num(r, "near_repay_days") * DAY;
                    transfers.add(t);
                    break;
                }
                case "card": {
                    Card c = new Card();
                    c.id = nextId++; c.userId = num(r, "user"); c.bankId = num(r, "bank"); c.bankcard = r.get("bankcard");
                    c.province = r.getOrDefault("province", ""); c.city = r.getOrDefault("city", ""); c.bankzone = r.getOrDefault("bankzone", "");
                    cards.add(c);
                    break;
                }
                case "charge": {
                    Charge c = new Charge();
                    c.id = nextId++; c.userId = num(r, "user"); c.amount = dec(r.get("amount"));
                    c.time = NOW0 - num(r, "days_ago") * DAY; c.orderId = orderId(c.time);
                    c.code = "1".equals(r.get("paid")) ? "CSD000" : "";
                    charges.add(c);
                    break;
                }
                case "withdraw": {
                    Withdraw w = new Withdraw();
                    w.id = nextId++; w.userId = num(r, "user"); w.amount = dec(r.get("amount"));
                    w.time = NOW0 - num(r, "days_ago") * DAY; w.code = "1".equals(r.get("done")) ? "CSD000" : "";
                    for (Card c : cards) if (c.userId == w.userId) { w.cardId = c.id; break; }
                    withdraws.add(w);
                    break;
                }
                default: throw new IOException("unknown record kind: " + parts[0]);
            }
        }
        for (Withdraw w : withdraws) w.fee = fee(w.amount); // fee lines may come after withdraw lines
    }

    // ---------------------------------------------------------------- HTTP
    static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] body;
        String type = "text/plain; charset=utf-8";
        int status = 200;
        try {
            if (path.equals("/mapi/index.php")) {
                Map<String, String> p = new HashMap<>();
                String rawQuery = ex.getRequestURI().getRawQuery();
                if (rawQuery != null) parseForm(rawQuery, p);
                if ("POST".equals(ex.getRequestMethod()))
                    parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), p);
                Map<String, Object> answer;
                synchronized (SelnenoServer.class) {
                    try {
                        answer = act(p.getOrDefault("act", ""), p);
                    } catch (Fail f) {
                        answer = new LinkedHashMap<>();
                        answer.put("response_code", f.code);
                        answer.put("show_err", f.getMessage());
                    }
                }
                System.err.println("act=" + p.get("act") + " -> " + answer.get("response_code") + " " + answer.get("show_err"));
                body = Base64.getEncoder().encode(json(answer).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/img/") && path.endsWith(".png")) {
                type = "image/png";
                body = png(path);
            } else if (path.equals("/bind") || path.equals("/share")) {
                type = "text/html; charset=utf-8";
                String msg = path.equals("/bind")
                        ? "<h3>托管账户开通成功</h3><p>实名认证已完成，托管账户已绑定。</p><p><a href=\"https://www.lendingsite.example/index.php\">返回商户</a></p>"
                        : "<h3>邀请注册</h3><p>下载 App，注册时填写推荐人：" + esc(String.valueOf(query(ex).get("referer"))) + "</p>";
                body = ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body>" + msg + "</body></html>").getBytes(StandardCharsets.UTF_8);
            } else {
                status = 404;
                body = "not found".getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(body); }
    }

    static void parseForm(String s, Map<String, String> into) {
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) continue;
            int eq = kv.indexOf('=');
            String k = eq < 0 ? kv : kv.substring(0, eq), v = eq < 0 ? "" : kv.substring(eq + 1);
            k = URLDecoder.decode(k, StandardCharsets.UTF_8); v = URLDecoder.decode(v, StandardCharsets.UTF_8);
            into.put(k, v);
        }
    }

    static Map<String, String> query(HttpExchange ex) {
        Map<String, String> q = new HashMap<>();
        if (ex.getRequestURI().getRawQuery() != null) parseForm(ex.getRequestURI().getRawQuery(), q);
        return q;
    }

    static byte[] png(String path) throws IOException {
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        Color c = Color.getHSBColor((path.hashCode() & 0xffff) / 65535f, 0.45f, 0.95f);
        for (int y = 0; y < 96; y++)
            for (int x = 0; x < 96; x++)
                img.setRGB(x, y, (Math.abs(x - 48) + Math.abs(y - 48) < 30 ? Color.WHITE : c).getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- the acts
    static Map<String, Object> act(String act, Map<String, String> p) {
        switch (act) {
            case "send_register_code": {
                String mobile = need(p, "mobile", "请输入正确的手机号");
                if (!mobile.matches("1\\d{10}")) throw new Fail("请输入正确的手机号");
                if (byName(mobile) != null) throw new Fail("该手机号已注册");
                sendCode("register", mobile);
                return ok("验证码已发送");
            }
            case "register": {
                String name = need(p, "user_name", "请输入用户名"), mobile = need(p, "mobile", "请输入手机号");
                String pwd = need(p, "user_pwd", "请输入密码");
                if (!pwd.equals(p.get("user_pwd_confirm"))) throw new Fail("两次输入的密码不一致");
                if (byName(name) != null || byName(mobile) != null) throw new Fail("该手机号已注册");
                checkCode("register", mobile, p.get("mobile_code"));
                User u = new User();
                u.id = users.stream().mapToInt(x -> x.id).max().orElse(0) + 1;
                u.userName = name; u.mobile = mobile; u.pwd = pwd; u.payPwd = ""; u.money = newUserMoney; u.created = now();
                users.add(u);
                return userInfo(u, "注册成功");
            }
            case "login": return userInfo(auth(p), "登录成功");
            case "uc_center": case "refresh_user": return userInfo(auth(p), "");
            case "send_reset_pwd_code": {
                User u = byName(need(p, "mobile", "请输入手机号"));
                if (u == null) throw new Fail("该手机号未注册");
                sendCode("reset_pwd", u.mobile);
                return ok("验证码已发送");
            }
            case "save_reset_pwd": {
                User u = byName(need(p, "mobile", "请输入手机号"));
                if (u == null) throw new Fail("该手机号未注册");
                String pwd = need(p, "user_pwd", "请输入新密码");
                if (!pwd.equals(p.get("user_pwd_confirm"))) throw new Fail("两次输入的密码不一致");
                checkCode("reset_pwd", u.mobile, p.get("mobile_code"));
                u.pwd = pwd;
                return ok("密码重置成功");
            }
            case "uc_save_pwd": {
                User u = auth(p);
                String pwd = need(p, "user_pwd", "请输入新密码");
                if (!pwd.equals(p.get("user_pwd_confirm"))) throw new Fail("两次输入的密码不一致");
                u.pwd = pwd;
                return ok("密码修改成功");
            }
            case "send_reset_pay_code": {
                User u = auth(p);
                sendCode("pay_pwd", u.mobile);
                return ok("验证码已发送");
            }
            case "save_pay_pwd": {
                User u = auth(p);
                String pay = need(p, "pay_pwd", "请输入新支付密码");
                if (!pay.equals(p.get("pay_pwd_confirm"))) throw new Fail("两次输入的支付密码不一致");
                checkCode("pay_pwd", u.mobile, p.get("mobile_code"));
                u.payPwd = pay;
                return ok("支付密码设置成功");
            }
            case "register_idno": {
                User u = auth(p);
                String name = need(p, "real_name", "请输入姓名"), idno = need(p, "idno", "请输入身份证号");
                if (!idno.matches("\\d{17}[\\dxX]|\\d{15}")) throw new Fail("身份证格式错误");
                for (User o : users) if (o != u && idno.equalsIgnoreCase(o.idno)) throw new Fail("该身份证号已被使用");
                u.realName = name; u.idno = idno;
                Map<String, Object> m = ok("");
                m.put("acct_url", base + "/bind?user_id=" + u.id);
                m.put("act", "register_idno"); m.put("act_2", ""); m.put("app_url", "");
                m.put("open_ips", 1); m.put("program_title", "开通托管账户"); m.put("status", 1); m.put("user_login_status", 1);
                return m;
            }
            case "home": {
                Deal featured = null;
                for (Deal d : deals) if (investable(d)) { featured = d; break; }
                if (featured == null && !deals.isEmpty()) featured = deals.get(0);
                if (featured == null) throw new Fail("暂无项目");
                Map<String, Object> m = dealJson(featured);
                m.putAll(ok(""));
                List<String> names = new ArrayList<>();
                for (Map<String, String> c : categories) names.add(c.get("name"));
                m.put("dealcids", names);
                return m;
            }
            case "deals": {
                String cid = p.get("cid"), st = p.get("deal_status");
                List<Map<String, Object>> all = new ArrayList<>();
                for (Deal d : deals)
                    if (matchCid(cid, d.cid) && (st == null || !st.matches("[1-5]") || st.equals(d.status))) all.add(dealJson(d));
                return paged(all, p, "item");
            }
            case "deal_mobile": {
                Deal d = deal(p.get("id"));
                Map<String, Object> x = new LinkedHashMap<>();
                x.put("id", "" + d.id); x.put("name", d.name);
                x.put("borrow_amount", plain(d.borrow)); x.put("load_money", plain(d.load)); x.put("need_money", plain(need(d)));
                x.put("buy_count", "" + d.buyCount); x.put("min_loan_money", plain(d.min)); x.put("rate", plain(d.rate));
                x.put("repay_time", "" + d.repayDays); x.put("repay_time_type_format", "天");
                Map<String, Object> m = ok("");
                m.put("deal", x);
                return m;
            }
            case "deal_dobid": {
                User u = auth(p);
                Deal d = deal(p.get("cus_id"));
                if (!investable(d)) throw new Fail("该项目当前不可投资");
                BigDecimal amount = amount(p.get("amount"), "请输入正确的投资金额");
                if (amount.compareTo(u.money) > 0) throw new Fail("余额不足");
                if (amount.compareTo(need(d)) > 0) throw new Fail("投资金额超过剩余可投金额" + plain(need(d)) + "元");
                if (amount.compareTo(d.min) < 0 && need(d).compareTo(d.min) >= 0) throw new Fail("投资金额不能低于起投金额" + plain(d.min) + "元");
                u.money = u.money.subtract(amount);
                d.load = d.load.add(amount);
                d.buyCount++;
                if (need(d).signum() == 0) d.status = "2";
                Invest v = new Invest();
                v.userId = u.id; v.dealId = d.id; v.amount = amount; v.time = now();
                invests.add(v);
                return ok("投资成功");
            }
            case "uc_invest": {
                User u = auth(p);
                String status = p.getOrDefault("status", "");
                List<Map<String, Object>> all = new ArrayList<>();
                for (int i = invests.size() - 1; i >= 0; i--) {
                    Invest v = invests.get(i);
                    Deal d = dealById(v.dealId);
                    if (v.userId == u.id && d != null && status.equals("" + investStatus(d))) all.add(investJson(v, d));
                }
                return paged(all, p, "item");
            }
            case "transfer": {
                String cid = p.get("cid");
                List<Map<String, Object>> all = new ArrayList<>();
                for (Transfer t : transfers) {
                    Deal d = dealById(t.dealId);
                    if (d != null && matchCid(cid, d.cid)) all.add(transferJson(t, d));
                }
                return paged(all, p, "item");
            }
            case "transfer_dobid": {
                User u = auth(p);
                Transfer t = null;
                for (Transfer x : transfers) if (String.valueOf(x.id).equals(p.get("id"))) t = x;
                if (t == null) throw new Fail("债权不存在");
                if (t.takerId != 0) throw new Fail("该债权已被承接");
                if (t.userId == u.id) throw new Fail("不能承接自己转让的债权");
                if (u.payPwd.isEmpty() || !u.payPwd.equals(p.get("paypassword"))) throw new Fail("支付密码错误");
                if (t.amount.compareTo(u.money) > 0) throw new Fail("余额不足");
                u.money = u.money.subtract(t.amount);
                User seller = byId(t.userId);
                if (seller != null) seller.money = seller.money.add(t.amount);
                t.takerId = u.id;
                Invest v = new Invest();
                v.userId = u.id; v.dealId = t.dealId; v.amount = t.amount; v.time = now();
                invests.add(v);
                return ok("承接成功");
            }
            case "uc_bank": {
                User u = auth(p);
                if (!bound(u)) throw new Fail(101, "请先绑定托管账户");
                List<Map<String, Object>> list = new ArrayList<>();
                for (Card c : cards) if (c.userId == u.id) list.add(cardJson(c));
                if (list.isEmpty()) throw new Fail("未绑定银行卡");
                List<Map<String, Object>> fc = new ArrayList<>();
                for (Map<String, String> f : fees) {
                    Map<String, Object> x = new LinkedHashMap<>();
                    x.put("min_price", f.get("min")); x.put("max_price", f.get("max"));
                    x.put("fee", f.get("fee")); x.put("fee_format", f.get("fee_format"));
                    fc.add(x);
                }
                Map<String, Object> m = ok("");
                m.put("bankcard_list", list);
                m.put("fee_config", fc);
                return m;
            }
            case "uc_add_bank": {
                User u = auth(p);
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, String> b : banks) list.add(new LinkedHashMap<>(b));
                Map<String, Object> m = ok("");
                m.put("real_name", u.realName);
                m.put("item", list);
                return m;
            }
            case "bid_bankcard_validate_code": {
                User u = auth(p);
                sendCode("bankcard", u.mobile);
                return ok("验证码已发送");
            }
            case "uc_save_bank": {
                User u = auth(p);
                Map<String, String> bank = null;
                for (Map<String, String> b : banks) if (b.get("id").equals(p.get("bank_id"))) bank = b;
                if (bank == null) throw new Fail("请选择银行");
                String no = p.getOrDefault("bankcard", "").replace(" ", "");
                if (!no.matches("\\d{12,19}")) throw new Fail("银行卡号格式错误");
                for (Card c : cards) if (c.userId == u.id && c.bankcard.equals(no)) throw new Fail("该银行卡已绑定");
                checkCode("bankcard", u.mobile, p.get("validate_code"));
                Card c = new Card();
                c.id = nextId++; c.userId = u.id; c.bankId = Integer.parseInt(bank.get("id")); c.bankcard = no;
                c.province = p.getOrDefault("province", ""); c.city = p.getOrDefault("city", ""); c.bankzone = p.getOrDefault("bankzone", "");
                cards.add(c);
                return ok("银行卡添加成功");
            }
            case "uc_del_bank": {
                User u = auth(p);
                Card card = null;
                for (Card c : cards) if (c.userId == u.id && String.valueOf(c.id).equals(p.get("bank_id"))) card = c;
                if (card == null) throw new Fail("银行卡不存在");
                checkCode("bankcard", u.mobile, p.get("validate_code"));
                cards.remove(card);
                return ok("银行卡已删除");
            }
            case "focharge": {
                User u = auth(p);
                Card card = null;
                for (Card c : cards) if (c.userId == u.id && String.valueOf(c.id).equals(p.get("bankcard_id"))) card = c;
                if (card == null) throw new Fail("请选择提现银行卡");
                BigDecimal amount = amount(p.get("amount"), "请输入正确的提现金额");
                BigDecimal fee = fee(amount), paid = amount.add(fee); // 实付金额: the amount and its fee
                if (paid.compareTo(u.money) > 0) throw new Fail("余额不足");
                u.money = u.money.subtract(paid);
                u.lock = u.lock.add(paid); // frozen until the (absent) back office pays it out
                Withdraw w = new Withdraw();
                w.id = nextId++; w.userId = u.id; w.cardId = card.id; w.amount = amount; w.fee = fee; w.code = ""; w.time = now();
                withdraws.add(w);
                return ok("提现申请已提交");
            }
            case "uc_carry_money_log": {
                User u = auth(p);
                List<Map<String, Object>> all = new ArrayList<>();
                for (int i = withdraws.size() - 1; i >= 0; i--) if (withdraws.get(i).userId == u.id) all.add(withdrawJson(withdraws.get(i), u));
                return paged(all, p, "itemList");
            }
            case "api_rechargesdk": {
                User u = auth(p);
                String uid = p.get("user_id");
                if (uid != null && !uid.isEmpty() && !uid.equals("null") && !uid.equals("" + u.id)) throw new Fail("用户信息不符");
                BigDecimal amount = amount(p.get("amount"), "请输入正确的充值金额");
                Charge c = new Charge();
                c.id = nextId++; c.userId = u.id; c.amount = amount; c.time = now(); c.orderId = orderId(c.time); c.code = "";
                charges.add(c);
                Map<String, Object> m = ok("");
                m.put("order_id", c.orderId);
                m.put("money", amount.setScale(0, RoundingMode.HALF_UP).longValue());
                m.put("code", ""); m.put("msg", "订单已创建");
                m.put("sign", Integer.toHexString((c.orderId + plain(amount) + u.id).hashCode()));
                return m;
            }
            case "charge": {
                User u = auth(p);
                List<Map<String, Object>> all = new ArrayList<>();
                for (int i = charges.size() - 1; i >= 0; i--) {
                    Charge c = charges.get(i);
                    if (c.userId != u.id) continue;
                    Map<String, Object> x = new LinkedHashMap<>();
                    x.put("id", "" + c.id); x.put("user_id", "" + c.userId); x.put("order_id", c.orderId);
                    x.put("amount", plain(c.amount)); x.put("fee", "0.00"); x.put("incash_money", plain(c.amount));
                    x.put("code", c.code); x.put("is_callback", c.code.isEmpty() ? "0" : "1");
                    x.put("create_time", "" + c.time); x.put("succ_time", c.code.isEmpty() ? "" : "" + c.time);
                    all.add(x);
                }
                return paged(all, p, "itemList");
            }
            case "uc_incharge": {
                auth(p);
                Map<String, Object> pay = new LinkedHashMap<>();
                pay.put("id", "4"); pay.put("class_name", "Baofoo"); pay.put("description", "宝付支付");
                pay.put("logo", ""); pay.put("fee_type", "0"); pay.put("fee_amount", "0");
                Map<String, Object> m = ok("");
                m.put("payment_list", List.of(pay));
                m.put("below_payment", List.of());
                return m;
            }
            case "news": {
                authAs(p.get("username"), p.get("password"));
                List<Map<String, Object>> list = new ArrayList<>();
                int id = 1;
                for (Map<String, String> n : news) list.add(articleJson(n, id++));
                Map<String, Object> m = ok("");
                m.put("item", list);
                return m;
            }
            case "article": {
                Map<String, Object> m = ok("");
                List<Map<String, Object>> classtz = new ArrayList<>(), develop = new ArrayList<>();
                int id = 1;
                for (Map<String, String> a : articles) {
                    Map<String, Object> x = articleJson(a, id++);
                    String kind = a.getOrDefault("kind", "");
                    if (kind.equals("classtz")) classtz.add(x);
                    else if (kind.equals("develop")) develop.add(x);
                    else m.put(kind, x);
                }
                m.put("classtz", classtz);
                m.put("develop", develop);
                return m;
            }
            case "share": {
                User u = auth(p);
                Map<String, Object> m = ok("");
                m.put("mobile", u.mobile);
                m.put("sharemobile", "我在用Selneno投资理财，注册时填写推荐人" + u.mobile + "，一起来赚收益吧！");
                m.put("url", base + "/share?referer=" + u.mobile);
                return m;
            }
            case "feedback": {
                User u = authAs(p.get("username"), p.get("password"));
                String advice = need(p, "advice", "请输入您的反馈意见");
                Map<String, String> f = new LinkedHashMap<>();
                f.put("user", u.userName); f.put("email", p.getOrDefault("email", "")); f.put("advice", advice); f.put("time", "" + now());
                feedback.add(f);
                System.err.println("feedback #" + feedback.size() + " from " + u.userName + " <" + f.get("email") + ">: " + advice);
                return ok("感谢您的反馈");
            }
            default:
                throw new Fail("未知的请求: " + act);
        }
    }

    // ---------------------------------------------------------------- helpers for the acts
    static User auth(Map<String, String> p) { return authAs(p.get("email"), p.get("pwd")); }

    static User authAs(String name, String pwd) {
        User u = name == null ? null : byName(name);
        if (u == null || pwd == null || !pwd.equals(u.pwd)) throw new Fail("用户名或密码错误");
        return u;
    }

    static User byName(String name) {
        for (User u : users) if (u.userName.equals(name) || u.mobile.equals(name)) return u;
        return null;
    }

    static User byId(int id) {
        for (User u : users) if (u.id == id) return u;
        return null;
    }

    static Deal dealById(int id) {
        for (Deal d : deals) if (d.id == id) return d;
        return null;
    }

    static Deal deal(String id) {
        for (Deal d : deals) if (String.valueOf(d.id).equals(id)) return d;
        throw new Fail("项目不存在");
    }

    static boolean bound(User u) { return u.idno != null && !u.idno.isEmpty(); }
    static boolean investable(Deal d) { return "1".equals(d.status) && d.isWait != 1 && d.end > now() && need(d).signum() > 0; }
    static BigDecimal need(Deal d) { return d.borrow.subtract(d.load).max(BigDecimal.ZERO); }
    static boolean matchCid(String cid, int dealCid) { return cid == null || cid.isEmpty() || cid.equals("0") || cid.equals("null") || cid.equals("" + dealCid); }

    /** uc_invest's status: 1 raising (融资中), 4 held (持有中: full or repaying), 3 repaid (已兑付). */
    static int investStatus(Deal d) {
        switch (d.status) { case "1": return 1; case "2": case "4": return 4; case "5": return 3; default: return 0; }
    }

    static String need(Map<String, String> p, String key, String msg) {
        String v = p.get(key);
        if (v == null || v.trim().isEmpty()) throw new Fail(msg);
        return v.trim();
    }

    static BigDecimal amount(String s, String msg) {
        try {
            BigDecimal b = new BigDecimal(s.trim()).setScale(2, RoundingMode.HALF_UP);
            if (b.signum() <= 0) throw new Fail(msg);
            return b;
        } catch (NullPointerException | NumberFormatException e) {
            throw new Fail(msg);
        }
    }

    static void sendCode(String purpose, String mobile) {
        String code = String.format("%06d", RND.nextInt(1000000));
        codes.put(purpose + ":" + mobile, code);
        System.out.println("SMS " + purpose + " " + mobile + " " + code);
        System.out.flush();
    }

    static void checkCode(String purpose, String mobile, String given) {
        String code = codes.get(purpose + ":" + mobile);
        if (code == null || given == null || !code.equals(given.trim())) throw new Fail("验证码错误");
        codes.remove(purpose + ":" + mobile);
    }

    /** Fee of a withdrawal: the first tier (after the header entry) holding the amount, else the last. */
    static BigDecimal fee(BigDecimal amount) {
        BigDecimal fee = BigDecimal.ZERO;
        for (int i = 1; i < fees.size(); i++) {
            Map<String, String> f = fees.get(i);
            fee = dec(f.get("fee"));
            if (amount.compareTo(dec(f.get("min"))) >= 0 && amount.compareTo(dec(f.get("max"))) <= 0) break;
        }
        return fee;
    }

    static Map<String, Object> paged(List<Map<String, Object>> all, Map<String, String> p, String listName) {
        int page = 1;
        try { page = Math.max(1, Integer.parseInt(p.getOrDefault("page", "1").trim())); } catch (NumberFormatException ignored) { }
        int total = Math.max(1, (all.size() + pageSize - 1) / pageSize);
        int from = Math.min(all.size(), (page - 1) * pageSize), to = Math.min(all.size(), from + pageSize);
        Map<String, Object> pm = new LinkedHashMap<>();
        pm.put("page", page); pm.put("page_total", total); pm.put("page_size", pageSize); pm.put("total", all.size());
        Map<String, Object> m = ok("");
        m.put(listName, new ArrayList<>(all.subList(from, to)));
        m.put("page", pm);
        return m;
    }

    static Map<String, Object> userInfo(User u, String msg) {
        BigDecimal wait = BigDecimal.ZERO;
        for (Invest v : invests) {
            Deal d = dealById(v.dealId);
            if (v.userId == u.id && d != null && (investStatus(d) == 1 || investStatus(d) == 4)) wait = wait.add(v.amount);
        }
        BigDecimal total = u.money.add(u.lock).add(wait);
        Map<String, Object> m = ok(msg);
        m.put("id", "" + u.id); m.put("user_name", u.userName); m.put("mobile", u.mobile);
        m.put("pwd", u.pwd); // the app stores whole UserInfo answers and sends this pwd back on later calls
        m.put("bindsuccess", bound(u) ? 1 : 0);
        m.put("real_name", u.realName); m.put("idno", u.idno);
        m.put("open_ips", bound(u) ? "1" : "0"); m.put("ips_acct_no", bound(u) ? "BF" + (100000 + u.id) : "");
        m.put("group_name", "普通会员"); m.put("program_title", ""); m.put("user_location", "");
        m.put("create_time_format", date(u.created));
        money(m, "user_money", u.money); money(m, "money", u.money); money(m, "ips_balance", u.money);
        money(m, "lock_money", u.lock); money(m, "ips_lock", u.lock); money(m, "ips_needstl", BigDecimal.ZERO);
        money(m, "total_money", total);
        m.put("load_wait_repay_money", fmt(wait));
        return m;
    }

    static void money(Map<String, Object> m, String key, BigDecimal v) { m.put(key, plain(v)); m.put(key + "_format", fmt(v)); }

    static final String[] LOANTYPES = {"到期还本息", "按月付息到期还本", "等额本息"};

    static Map<String, Object> dealJson(Deal d) {
        Map<String, Object> m = new LinkedHashMap<>();
        long remain = d.end - now();
        float progress = d.borrow.signum() == 0 ? 0f : d.load.multiply(BigDecimal.valueOf(100)).divide(d.borrow, 2, RoundingMode.HALF_UP).floatValue();
        m.put("id", "" + d.id); m.put("user_id", "0"); m.put("name", d.name); m.put("sub_name", d.name);
        m.put("cate_id", "" + d.cid); m.put("deal_status", d.status); m.put("is_wait", d.isWait);
        m.put("borrow_amount", plain(d.borrow)); m.put("borrow_amount_format", fmt(d.borrow));
        m.put("load_money", plain(d.load)); m.put("need_money", plain(need(d))); m.put("buy_count", "" + d.buyCount);
        m.put("rate", plain(d.rate)); m.put("rate_foramt", plain(d.rate)); m.put("rate_foramt_w", plain(d.rate) + "%");
        m.put("progress_point", progress); m.put("progress_point_format", String.format("%.2f%%", progress));
        m.put("repay_time", "" + d.repayDays); m.put("repay_time_type", "0"); m.put("repay_time_type_format", "天");
        m.put("risk_rank", "0"); m.put("risk_rank_format", "低");
        m.put("min_loan_money", plain(d.min)); m.put("min_loan_money_format", fmt(d.min));
        m.put("loantype", d.loantype); m.put("loantype_format", LOANTYPES[Math.floorMod(d.loantype, 3)]);
        m.put("remain_time", remain); m.put("remain_time_format", remainFormat(remain));
        m.put("start_date", date(d.end - 20 * DAY)); m.put("description", d.description);
        return m;
    }

    static Map<String, Object> investJson(Invest v, Deal d) {
        Map<String, Object> m = dealJson(d);
        long bearing = Math.max(d.end, v.time);
        m.put("u_load_money", plain(v.amount));
        m.put("start_date", date(v.time));
        m.put("interest_bearing_time", date(bearing));
        m.put("interest_settlement_time", date(bearing + d.repayDays * DAY));
        return m;
    }

    static Map<String, Object> transferJson(Transfer t, Deal d) {
        Map<String, Object> m = new LinkedHashMap<>();
        BigDecimal income = t.benjin.add(t.lixi).subtract(t.amount);
        User seller = byId(t.userId);
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("id", "" + t.userId);
        user.put("user_name", seller == null ? "" : seller.userName);
        m.put("id", "" + t.id); m.put("deal_id", "" + d.id); m.put("name", d.name); m.put("cate_id", "" + d.cid);
        m.put("rate", plain(d.rate));
        m.put("repay_time", "" + Math.max(1, Math.round(d.repayDays / 30f))); m.put("repay_time_type", "1"); m.put("repay_time_type_format", "个月");
        m.put("remain_time_format", t.months + "个月");
        m.put("user", user);
        m.put("transfer_amount", plain(t.amount)); m.put("transfer_amount_format", fmt(t.amount));
        m.put("left_benjin", plain(t.benjin)); m.put("left_benjin_format", fmt(t.benjin));
        m.put("left_lixi", plain(t.lixi)); m.put("left_lixi_format", fmt(t.lixi));
        m.put("transfer_income", plain(income)); m.put("transfer_income_format", fmt(income));
        m.put("near_repay_time", "" + t.nearRepay); m.put("near_repay_time_format", date(t.nearRepay));
        m.put("t_user_id", "" + t.takerId);
        m.put("description", d.description.replaceAll("<[^>]*>", ""));
        return m;
    }

    static Map<String, Object> cardJson(Card c) {
        Map<String, Object> m = new LinkedHashMap<>();
        String bankName = "";
        for (Map<String, String> b : banks) if (b.get("id").equals("" + c.bankId)) bankName = b.get("name");
        m.put("id", "" + c.id); m.put("bank_id", "" + c.bankId); m.put("bank_name", bankName); m.put("bankcard", c.bankcard);
        m.put("province", c.province); m.put("city", c.city); m.put("bankzone", c.bankzone); m.put("img", "");
        return m;
    }

    static Map<String, Object> withdrawJson(Withdraw w, User u) {
        Card card = null;
        for (Card c : cards) if (c.id == w.cardId) card = c;
        Map<String, Object> m = card == null ? new LinkedHashMap<>() : cardJson(card);
        m.put("id", "" + w.id); m.put("user_id", "" + w.userId); m.put("real_name", u.realName);
        m.put("amount", plain(w.amount)); m.put("fee", plain(w.fee)); m.put("money", plain(w.amount.add(w.fee)));
        m.put("code", w.code); m.put("msg", "");
        m.put("status", w.code.isEmpty() ? "0" : "1"); m.put("status_format", w.code.isEmpty() ? "待处理" : "已完成");
        m.put("create_time", "" + w.time); m.put("create_date", date(w.time)); m.put("update_time", "" + w.time);
        return m;
    }

    static Map<String, Object> articleJson(Map<String, String> a, int id) {
        Map<String, Object> m = new LinkedHashMap<>();
        String icon = a.getOrDefault("icon", "");
        long time = NOW0 - Long.parseLong(a.getOrDefault("days_ago", "0")) * DAY;
        m.put("id", "" + id); m.put("title", a.get("title"));
        m.put("icon", icon.startsWith("/") ? base + icon : icon);
        m.put("create_time", "" + time);
        m.put("content", a.getOrDefault("content", ""));
        m.put("brief", a.getOrDefault("content", "").replaceAll("<[^>]*>", ""));
        return m;
    }

    // ---------------------------------------------------------------- small utilities
    static Map<String, Object> ok(String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("response_code", 1);
        m.put("show_err", msg);
        return m;
    }

    static long now() { return System.currentTimeMillis() / 1000; }
    static int num(Map<String, String> r, String k) { return Integer.parseInt(r.getOrDefault(k, "0").trim()); }
    static BigDecimal dec(String s) { return new BigDecimal(s.trim()).setScale(2, RoundingMode.HALF_UP); }
    static String plain(BigDecimal b) { return b.setScale(2, RoundingMode.HALF_UP).toPlainString(); }
    static String fmt(BigDecimal b) { return new DecimalFormat("#,##0.00").format(b); }
    static String date(long sec) { return new SimpleDateFormat("yyyy-MM-dd").format(new Date(sec * 1000)); }
    static String orderId(long sec) { return "SN" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(sec * 1000)) + String.format("%04d", RND.nextInt(10000)); }
    static String esc(String s) { return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;"); }

    static String remainFormat(long sec) {
        if (sec <= 0) return "已结束";
        return (sec / DAY) + "天" + (sec % DAY / 3600) + "时" + (sec % 3600 / 60) + "分";
    }

    static String json(Object o) {
        StringBuilder sb = new StringBuilder();
        write(sb, o);
        return sb.toString();
    }

    static void write(StringBuilder sb, Object o) {
        if (o == null) sb.append("null");
        else if (o instanceof Number || o instanceof Boolean) sb.append(o);
        else if (o instanceof Map) {
            sb.append('{');
            boolean first = true;
            for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                if (!first) sb.append(',');
                first = false;
                write(sb, String.valueOf(e.getKey()));
                sb.append(':');
                write(sb, e.getValue());
            }
            sb.append('}');
        } else if (o instanceof Collection) {
            sb.append('[');
            boolean first = true;
            for (Object x : (Collection<?>) o) {
                if (!first) sb.append(',');
                first = false;
                write(sb, x);
            }
            sb.append(']');
        } else {
            sb.append('"');
            for (char c : o.toString().toCharArray()) {
                if (c == '"' || c == '\\') sb.append('\\').append(c);
                else if (c == '\n') sb.append("\\n");
                else if (c == '\r') sb.append("\\r");
                else if (c == '\t') sb.append("\\t");
                else if (c < 0x20) sb.append(String.format("\\u%04x", (int) c));
                else sb.append(c);
            }
            sb.append('"');
        }
    }
}
