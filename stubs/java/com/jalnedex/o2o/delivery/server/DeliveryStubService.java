/*
 * Stand-in for the delivery server's business side, written from the SDK's service interfaces
 * (AppManagerService, PostmanManagerService, TaskManagerService) and the rules they imply: tokens,
 * task states, the pick-up code and the set-out refusal 32002008.
 * DeliveryStubServer puts it behind HTTP; its state is loaded from the data file and lives in
 * memory only (nothing is written back).
 */
package com.jalnedex.o2o.delivery.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalnedex.o2o.delivery.api.model.apps.AppConstant;
import com.jalnedex.o2o.delivery.api.model.apps.AppVersionModel;
import com.jalnedex.o2o.delivery.api.model.postman.DayDeliveryStatModel;
import com.jalnedex.o2o.delivery.api.model.postman.DispatchRuleModel;
import com.jalnedex.o2o.delivery.api.model.postman.PostmanModel;
import com.jalnedex.o2o.delivery.api.model.task.DeliveryTaskCountModel;
import com.jalnedex.o2o.delivery.api.model.task.DeliveryTaskModel;
import com.jalnedex.o2o.delivery.api.model.task.StoreTaskCountModel;
import com.jalnedex.o2o.delivery.api.service.apps.AppManagerService;
import com.jalnedex.o2o.delivery.api.service.postman.PostmanManagerService;
import com.jalnedex.o2o.delivery.api.service.task.TaskManagerService;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

/**
 * 配送服务端替身：三个服务接口的真实实现，状态全部在内存中。
 * 调用者（请求头 head）按线程保存：DeliveryStubServer 在调用前 setHead，调用后 setHead(null)。
 */
public class DeliveryStubService implements AppManagerService, PostmanManagerService, TaskManagerService {

    // 拒绝码（8 位）
    public static final String CODE_TOKEN_INVALID = "10000001";
    public static final String CODE_MOBILE_UNKNOWN = "31001001";
    public static final String CODE_SMS_CODE_WRONG = "31001002";
    public static final String CODE_TASK_NOT_FOUND = "32002001";
    public static final String CODE_TASK_WRONG_STATE = "32002002";
    public static final String CODE_TASK_OTHERS = "32002003";
    public static final String CODE_ORDER_CODE_WRONG = "32002004";
    public static final String CODE_NOT_PICKED = "32002008";

    /**
     * A refusal: the server answers it with status 400 and {"code","message"}.
     */
    public static class Refusal extends Exception {
        private final String code;

        public Refusal(String code, String message) {
            super(message);
            this.code = code;
        }

        public String getCode() {
            return code;
        }
    }

    /**
     * 门店
     */
    public static class Store {
        public String storeCode;
        public String storeName;
        public String storeAddr;
    }

    /**
     * 服务端的任务记录：任务本身和它的配送员（未被抢的任务为 null）。
     */
    public static class TaskRecord {
        public DeliveryTaskModel task;
        public String postmanUniqueCode;
    }

    /**
     * The data file's shape; dates in it are written "yyyy-MM-dd HH:mm".
     */
    private static class Data {
        AppVersionModel appVersion;
        String apkFile;
        DispatchRuleModel dispatchRule;
        List<PostmanModel> postmen;
        List<Store> stores;
        List<JsonObject> tasks;
    }

    private final AppVersionModel appVersion;
    private final File apkFile;
    private final DispatchRuleModel dispatchRule;
    private final List<PostmanModel> postmen;
    private final List<Store> stores;
    private final List<TaskRecord> tasks = new ArrayList<>();
    /** mobile -> 最近一次发出的验证码 */
    private final Map<String, String> smsCodes = new LinkedHashMap<>();
    private final ThreadLocal<JsonObject> head = new ThreadLocal<>();
    private final SecureRandom random = new SecureRandom();
    /** 对外下载地址的前缀，例如 http://127.0.0.1:8081/ */
    private volatile String baseUrl = "http://127.0.0.1:8081/";
    private int taskSeq;

    public DeliveryStubService(File dataFile) throws IOException {
        Gson fileGson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm").create();
        Data data;
        try (Reader reader = Files.newBufferedReader(dataFile.toPath(), StandardCharsets.UTF_8)) {
            data = fileGson.fromJson(reader, Data.class);
        }
        appVersion = data.appVersion;
        apkFile = new File(dataFile.getAbsoluteFile().getParentFile(), data.apkFile);
        dispatchRule = data.dispatchRule;
        postmen = data.postmen;
        stores = data.stores;
        for (JsonObject json : data.tasks) {
            TaskRecord record = new TaskRecord();
            record.task = fileGson.fromJson(json, DeliveryTaskModel.class);
            JsonElement owner = json.get("postmanUniqueCode");
            record.postmanUniqueCode = owner == null || owner.isJsonNull() ? null : owner.getAsString();
            fillStore(record.task);
            tasks.add(record);
        }
    }

    // ---- state, for the server and for tests ----

    /** The caller of the current thread's call: the request's head (may be null). */
    public void setHead(JsonObject head) {
        this.head.set(head);
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /** The newest version; change it to announce another one. */
    public AppVersionModel getAppVersion() {
        return appVersion;
    }

    public File getApkFile() {
        return apkFile;
    }

    /** The file name under /files/ that the newest version's APK is served as. */
    public String getApkName() {
        return "delivery-" + appVersion.getNewVersionCode() + ".apk";
    }

    public List<PostmanModel> getPostmen() {
        return postmen;
    }

    /** mobile -> the last code sent to it */
    public Map<String, String> getSmsCodes() {
        return smsCodes;
    }

    public synchronized PostmanModel findPostmanByMobile(String mobile) {
        for (PostmanModel postman : postmen) {
            if (postman.getPostmanPhone().equals(mobile)) {
                return postman;
            }
        }
        return null;
    }

    public synchronized TaskRecord findTask(String deliveryTaskUniqueCode) {
        for (TaskRecord record : tasks) {
            if (record.task.getDeliveryTaskUniqueCode().equals(deliveryTaskUniqueCode)) {
                return record;
            }
        }
        return null;
    }

    // ---- AppManagerService ----

    @Override
    public synchronized AppVersionModel queryAppVersionInfo() throws Exception {
        AppVersionModel answer = new AppVersionModel();
        String devAppVersion = headString("devAppVersion");
        answer.setDevAppVersion(devAppVersion);
        // 调用方的版本低于最新版本时，按最新版本的升级策略；否则无需升级
        boolean older = devAppVersion != null
                && Arrays.compare(versionParts(devAppVersion), versionParts(appVersion.getNewVersionCode())) < 0;
        answer.setVersionStatus(older ? appVersion.getNewVersionStatus() : AppConstant.AppVersionStatus.GO_ON);
        answer.setNewVersionCode(appVersion.getNewVersionCode());
        answer.setNewVersionStatus(appVersion.getNewVersionStatus());
        answer.setNewVersionMemo(appVersion.getNewVersionMemo());
        answer.setNewVersionUrl(baseUrl + "files/" + getApkName());
        return answer;
    }

    /** A dotted version code's numbers, which compare part by part: 1.10.0 is after 1.9.0. */
    private static int[] versionParts(String version) {
        return Arrays.stream(version.split("\\.")).mapToInt(Integer::parseInt).toArray();
    }

    // ---- PostmanManagerService ----

    @Override
    public synchronized void sendSmsCode(String mobile) throws Exception {
        if (findPostmanByMobile(mobile) == null) {
            throw new Refusal(CODE_MOBILE_UNKNOWN, "该手机号未注册为配送员");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile, code);
        // 短信网关的替身：验证码打印到标准输出
        System.out.println("[SMS] " + mobile + " 验证码: " + code);
    }

    @Override
    public synchronized PostmanModel appUserLogin(String mobile, String securityCode) throws Exception {
        PostmanModel postman = findPostmanByMobile(mobile);
        if (postman == null) {
            throw new Refusal(CODE_MOBILE_UNKNOWN, "该手机号未注册为配送员");
        }
        String code = smsCodes.get(mobile);
        if (code == null || !code.equals(securityCode)) {
            throw new Refusal(CODE_SMS_CODE_WRONG, "验证码错误");
        }
        smsCodes.remove(mobile);
        postman.setLoginToken(UUID.randomUUID().toString().replace("-", ""));
        return postman;
    }

    @Override
    public synchronized void appUserLoginout() throws Exception {
        caller().setLoginToken(null);
    }

    @Override
    public synchronized void appUserLoginByToken() throws Exception {
        caller();
    }

    @Override
    public synchronized DispatchRuleModel onDuty() throws Exception {
        caller().setPostmanServiceStatus(AppConstant.PostmanServiceType.WORKING_PENDING);
        return dispatchRule;
    }

    @Override
    public synchronized void offDuty() throws Exception {
        caller().setPostmanServiceStatus(AppConstant.PostmanServiceType.OUT_OF_WORKING);
    }

    @Override
    public synchronized List<DayDeliveryStatModel> queryDeliveryStatByPostman() throws Exception {
        String me = caller().getPostmanUniqueCode();
        SimpleDateFormat dayFormat = new SimpleDateFormat("yyyyMMdd");
        // yyyyMMdd -> {个数, 总毫秒}，倒序即最新的日期在前
        TreeMap<String, long[]> days = new TreeMap<>();
        for (TaskRecord record : tasks) {
            DeliveryTaskModel task = record.task;
            if (me.equals(record.postmanUniqueCode)
                    && AppConstant.DeliveryTaskStatus.DELIVERY_SUCCESS.equals(task.getDeliveryTaskStatus())
                    && task.getPostmanStartTime() != null && task.getPostmanEndTime() != null) {
                long[] sum = days.computeIfAbsent(dayFormat.format(task.getPostmanEndTime()), k -> new long[2]);
                sum[0]++;
                sum[1] += task.getPostmanEndTime().getTime() - task.getPostmanStartTime().getTime();
            }
        }
        List<DayDeliveryStatModel> stats = new ArrayList<>();
        for (Map.Entry<String, long[]> entry : days.descendingMap().entrySet()) {
            DayDeliveryStatModel stat = new DayDeliveryStatModel();
            stat.setStatDate(entry.getKey());
            stat.setFinishDeliveryTaskCount((int) entry.getValue()[0]);
            stat.setAverageDeliveryTime((int) Math.round(entry.getValue()[1] / (double) entry.getValue()[0] / 60000));
            stats.add(stat);
        }
        return stats;
    }

    // ---- TaskManagerService ----

    @Override
    public synchronized DeliveryTaskCountModel queryDeliveryTaskListByStore(List<Byte> deliveryTaskStatusList, String storeCode) throws Exception {
        List<DeliveryTaskModel> visible = visibleTasks(caller().getPostmanUniqueCode(), deliveryTaskStatusList);
        List<DeliveryTaskModel> list = new ArrayList<>();
        Map<String, StoreTaskCountModel> counts = new LinkedHashMap<>();
        // 门店顺序按数据文件；数据文件以外的门店排在后面
        for (Store store : stores) {
            counts.put(store.storeCode, null);
        }
        for (DeliveryTaskModel task : visible) {
            if (storeCode == null || storeCode.isEmpty() || storeCode.equals(task.getStoreCode())) {
                list.add(task);
            }
            StoreTaskCountModel count = counts.get(task.getStoreCode());
            if (count == null) {
                count = new StoreTaskCountModel();
                count.setStoreCode(task.getStoreCode());
                count.setStoreName(task.getStoreName());
                count.setDeliveryTaskCount(0);
                counts.put(task.getStoreCode(), count);
            }
            count.setDeliveryTaskCount(count.getDeliveryTaskCount() + 1);
        }
        List<StoreTaskCountModel> countList = new ArrayList<>();
        for (StoreTaskCountModel count : counts.values()) {
            if (count != null) {
                countList.add(count);
            }
        }
        DeliveryTaskCountModel answer = new DeliveryTaskCountModel();
        answer.setDeliveryTaskModelList(list);
        answer.setStoreTaskCountList(countList);
        return answer;
    }

    @Override
    public synchronized DeliveryTaskModel createDeliveryTask(DeliveryTaskModel deliveryTaskModel) throws Exception {
        Date now = new Date();
        String code;
        do {
            code = "DT" + new SimpleDateFormat("yyyyMMdd").format(now) + String.format("%04d", ++taskSeq);
        } while (findTask(code) != null);
        deliveryTaskModel.setDeliveryTaskUniqueCode(code);
        deliveryTaskModel.setDeliveryTaskStatus(AppConstant.DeliveryTaskStatus.WAITING_GRAB);
        deliveryTaskModel.setDeliveryTaskCreateTime(now);
        deliveryTaskModel.setPostmanStartTime(null);
        deliveryTaskModel.setPostmanEndTime(null);
        fillStore(deliveryTaskModel);
        TaskRecord record = new TaskRecord();
        record.task = deliveryTaskModel;
        tasks.add(record);
        return deliveryTaskModel;
    }

    @Override
    public synchronized DeliveryTaskModel queryDeliveryTask(String deliveryTaskUniqueCode) throws Exception {
        return visibleTask(caller(), findTask(deliveryTaskUniqueCode)).task;
    }

    @Override
    public synchronized DeliveryTaskModel queryDeliveryTaskByOrderCode(String orderCode) throws Exception {
        return visibleTask(caller(), findTaskByOrderCode(orderCode)).task;
    }

    @Override
    public synchronized Byte scanOrderCodeHandler(String orderCode) throws Exception {
        PostmanModel me = caller();
        TaskRecord record = visibleTask(me, findTaskByOrderCode(orderCode));
        DeliveryTaskModel task = record.task;
        Byte status = task.getDeliveryTaskStatus();
        if (AppConstant.DeliveryTaskStatus.WAITING_GRAB.equals(status)) {
            // 抢单并取货，直接进入配送中
            record.postmanUniqueCode = me.getPostmanUniqueCode();
            task.setPostmanStartTime(new Date());
            task.setDeliveryTaskStatus(AppConstant.DeliveryTaskStatus.WAITING_RECEIVE);
        } else if (AppConstant.DeliveryTaskStatus.WAITING_PICK.equals(status)) {
            task.setDeliveryTaskStatus(AppConstant.DeliveryTaskStatus.WAITING_RECEIVE);
        } else if (AppConstant.DeliveryTaskStatus.WAITING_RECEIVE.equals(status)) {
            task.setPostmanEndTime(new Date());
            task.setDeliveryTaskStatus(AppConstant.DeliveryTaskStatus.DELIVERY_SUCCESS);
        } else {
            throw wrongState(task);
        }
        return task.getDeliveryTaskStatus();
    }

    @Override
    public synchronized List<DeliveryTaskModel> queryDeliveryTaskList(List<Byte> deliveryTaskStatusList) throws Exception {
        return visibleTasks(caller().getPostmanUniqueCode(), deliveryTaskStatusList);
    }

    @Override
    public synchronized List<DeliveryTaskModel> queryFinishDeliveryTaskByDate(String date) throws Exception {
        String me = caller().getPostmanUniqueCode();
        SimpleDateFormat dayFormat = new SimpleDateFormat("yyyyMMdd");
        List<DeliveryTaskModel> list = new ArrayList<>();
        for (TaskRecord record : tasks) {
            DeliveryTaskModel task = record.task;
            if (me.equals(record.postmanUniqueCode)
                    && AppConstant.DeliveryTaskStatus.DELIVERY_SUCCESS.equals(task.getDeliveryTaskStatus())
                    && task.getPostmanEndTime() != null && dayFormat.format(task.getPostmanEndTime()).equals(date)) {
                list.add(task);
            }
        }
        list.sort((a, b) -> b.getPostmanEndTime().compareTo(a.getPostmanEndTime()));
        return list;
    }

    @Override
    public synchronized void setOutDeliveryTask() throws Exception {
        String me = caller().getPostmanUniqueCode();
        for (TaskRecord record : tasks) {
            if (me.equals(record.postmanUniqueCode)
                    && AppConstant.DeliveryTaskStatus.WAITING_PICK.equals(record.task.getDeliveryTaskStatus())) {
                throw new Refusal(CODE_NOT_PICKED, "您还有未取货的订单，请尽快取货");
            }
        }
        for (TaskRecord record : tasks) {
            if (me.equals(record.postmanUniqueCode)
                    && AppConstant.DeliveryTaskStatus.WAITING_DELIVERY.equals(record.task.getDeliveryTaskStatus())) {
                record.task.setDeliveryTaskStatus(AppConstant.DeliveryTaskStatus.WAITING_RECEIVE);
            }
        }
    }

    @Override
    public synchronized void cancelDeliveryTask(String deliveryTaskUniqueCode) throws Exception {
        TaskRecord record = ownTask(caller(), deliveryTaskUniqueCode, AppConstant.DeliveryTaskStatus.WAITING_PICK);
        record.postmanUniqueCode = null;
        record.task.setPostmanStartTime(null);
        record.task.setDeliveryTaskStatus(AppConstant.DeliveryTaskStatus.WAITING_GRAB);
    }

    @Override
    public synchronized void finishDeliveryTask(String deliveryTaskUniqueCode) throws Exception {
        TaskRecord record = ownTask(caller(), deliveryTaskUniqueCode, AppConstant.DeliveryTaskStatus.WAITING_RECEIVE);
        record.task.setPostmanEndTime(new Date());
        record.task.setDeliveryTaskStatus(AppConstant.DeliveryTaskStatus.DELIVERY_SUCCESS);
    }

    @Override
    public synchronized void grabDeliveryTask(String deliveryTaskUniqueCode) throws Exception {
        PostmanModel me = caller();
        TaskRecord record = visibleTask(me, findTask(deliveryTaskUniqueCode));
        if (!AppConstant.DeliveryTaskStatus.WAITING_GRAB.equals(record.task.getDeliveryTaskStatus())) {
            throw wrongState(record.task);
        }
        record.postmanUniqueCode = me.getPostmanUniqueCode();
        record.task.setPostmanStartTime(new Date());
        record.task.setDeliveryTaskStatus(AppConstant.DeliveryTaskStatus.WAITING_PICK);
    }

    @Override
    public synchronized void pickDeliveryTask(String deliveryTaskUniqueCode, String orderCodePart) throws Exception {
        TaskRecord record = ownTask(caller(), deliveryTaskUniqueCode, AppConstant.DeliveryTaskStatus.WAITING_PICK);
        String orderCode = record.task.getOrderCode();
        if (orderCodePart == null || orderCode.length() < 4
                || !orderCode.substring(orderCode.length() - 4).equals(orderCodePart)) {
            throw new Refusal(CODE_ORDER_CODE_WRONG, "订单号后四位不正确");
        }
        record.task.setDeliveryTaskStatus(AppConstant.DeliveryTaskStatus.WAITING_DELIVERY);
    }

    // ---- helpers ----

    private String headString(String name) {
        JsonObject current = head.get();
        JsonElement value = current == null ? null : current.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    /** The postman whose token the head carries; refused with 10000001 otherwise. */
    private PostmanModel caller() throws Refusal {
        String token = headString("token");
        if (token != null && !token.isEmpty()) {
            for (PostmanModel postman : postmen) {
                if (token.equals(postman.getLoginToken())) {
                    return postman;
                }
            }
        }
        throw new Refusal(CODE_TOKEN_INVALID, "登录已失效，请重新登录");
    }

    /** 同一订单可以多次下单，取最新的任务。 */
    private TaskRecord findTaskByOrderCode(String orderCode) {
        for (int i = tasks.size() - 1; i >= 0; i--) {
            if (tasks.get(i).task.getOrderCode().equals(orderCode)) {
                return tasks.get(i);
            }
        }
        return null;
    }

    /** 未被抢的任务人人可见，已被抢的只属于它的配送员。 */
    private TaskRecord visibleTask(PostmanModel me, TaskRecord record) throws Refusal {
        if (record == null) {
            throw new Refusal(CODE_TASK_NOT_FOUND, "配送任务不存在");
        }
        if (record.postmanUniqueCode != null && !record.postmanUniqueCode.equals(me.getPostmanUniqueCode())) {
            throw new Refusal(CODE_TASK_OTHERS, "该配送任务已被其他配送员抢走");
        }
        return record;
    }

    private TaskRecord ownTask(PostmanModel me, String deliveryTaskUniqueCode, Byte status) throws Refusal {
        // 未被抢的任务都是待抢单，状态不符即拒绝
        TaskRecord record = visibleTask(me, findTask(deliveryTaskUniqueCode));
        if (!status.equals(record.task.getDeliveryTaskStatus())) {
            throw wrongState(record.task);
        }
        return record;
    }

    private static Refusal wrongState(DeliveryTaskModel task) {
        return new Refusal(CODE_TASK_WRONG_STATE, "配送任务当前状态（" + statusName(task.getDeliveryTaskStatus()) + "）不能进行此操作");
    }

    private static String statusName(Byte status) {
        switch (status) {
            case 1: return "待抢单";
            case 2: return "待取货";
            case 3: return "待配送";
            case 4: return "配送中";
            case 5: return "已送达";
            default: return String.valueOf(status);
        }
    }

    /** 给定状态的、调用者可见的任务（状态列表为空则不限状态），最新创建的在前。 */
    private List<DeliveryTaskModel> visibleTasks(String me, List<Byte> statusList) {
        List<DeliveryTaskModel> list = new ArrayList<>();
        for (TaskRecord record : tasks) {
            boolean statusOk = statusList == null || statusList.isEmpty()
                    || statusList.contains(record.task.getDeliveryTaskStatus());
            if (statusOk && (record.postmanUniqueCode == null || record.postmanUniqueCode.equals(me))) {
                list.add(record.task);
            }
        }
        list.sort((a, b) -> b.getDeliveryTaskCreateTime().compareTo(a.getDeliveryTaskCreateTime()));
        return list;
    }

    /** 门店名称和地址取自门店表（任务自己带的优先）。 */
    private void fillStore(DeliveryTaskModel task) {
        for (Store store : stores) {
            if (store.storeCode.equals(task.getStoreCode())) {
                if (task.getStoreName() == null) {
                    task.setStoreName(store.storeName);
                }
                if (task.getStoreAddr() == null) {
                    task.setStoreAddr(store.storeAddr);
                }
            }
        }
    }
}
