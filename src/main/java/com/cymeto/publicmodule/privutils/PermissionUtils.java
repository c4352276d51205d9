/*
 * Walks the user through an Android runtime permission request in two phases. First it shows one
 * toast per requested permission, spaced by Handler delays, with a Chinese explanation taken
 * either from three fixed cases or from a lookup table. Only after the last toast's delay does it
 * hand the whole array to XXPermissions. The caller builds the request fluently with with(),
 * permission(), the optional jumgSetting() and permissioDesc(), then request(), and every outcome
 * arrives through OnRequestResult. On denial it either reports at once or shows a non-cancelable
 * dialog that can open the system permission page; the array, flag, description and callback are
 * instance state shared by all these steps.
 */
package com.cymeto.publicmodule.privutils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.OnPermissionPageCallback;
import com.hjq.permissions.XXPermissions;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

/**
 * @Description: 申请权限
 */
public class PermissionUtils {

    /**
     * Activity used for the toasts, both dialog builders and every XXPermissions call, and whose
     * application context is handed to CustomToast; it is fixed at construction.
     */
    private final Activity context;
    /**
     * Requested permission strings as given to permission(). They must be set before request(),
     * which copies them into the queue; the runtime request and both settings-page calls read this
     * same reference later.
     */
    private String[] permissions;
    /**
     * Working copy consumed one element per toast by showNextToast(). A fresh LinkedList is built
     * on every request() call, so polling it leaves the caller's array intact.
     */
    private Queue<String> permissionQueue;
    /**
     * Set by request(). Every call site checks it for null because the two dialog methods are
     * public and can run before request() has stored it.
     */
    private OnRequestResult onRequestResult;
    /**
     * When true, a denial from XXPermissions opens showMissingPermissionDialog() instead of
     * calling onDenied() directly. It defaults to false.
     */
    private boolean isNeedJump;
    /**
     * Permission name inserted into the missing-permission message. It is read only when that
     * dialog's builder is first created, so it has to be set before the first denial to take
     * effect.
     */
    private String desc = "";
    /**
     * Created lazily by showMissingPermissionDialog(), which fixes its title, message and buttons;
     * a later call shows that same content again.
     */
    private AlertDialog.Builder builder;
    /**
     * Created lazily by notifyUserPermission(), in the same way, so neither method shows the
     * other's dialog.
     */
    private AlertDialog.Builder notifyBuilder;

    /**
     * Lookup table searched in order by showNextToast(), which compares each item's getKey() with
     * the requested permission and uses getMemo() of the first match as the toast text. Coarse
     * location, fine location and READ_PHONE_STATE get fixed messages before this search is
     * reached, so their entries here are not used for toasts.
     */
    private final PermissionItem[] permissionItems = new PermissionItem[]{
            new PermissionItem("android.permission.ACCESS_CHECKIN_PROPERTIES", "访问检入属性", "允许对检入服务上传的属性进行读/写访问。普通应用程序不能使用此权限。", 0),
            new PermissionItem("android.permission.ACCESS_COARSE_LOCATION", "大概位置", "访问大概的位置源(例如蜂窝网络数据库)以确定手机的大概位置(如果可以)。恶意应用程序可借此确定您所处的大概位置。", 1),
            new PermissionItem("android.permission.ACCESS_FINE_LOCATION", "精准的(GPS)位置", "访问精准的位置源，例如手机上的全球定位系统(如果有)。恶意应用程序可能会借此确定您所处的位置，并可能消耗额外的电池电量。", 1),
            new PermissionItem("android.permission.ACCESS_LOCATION_EXTRA_COMMANDS", "访问额外的位置信息提供程序命令", "访问额外的位置信息提供程序命令。恶意应用程序可借此干扰 GPS 或其他位置源的正常工作。", 1),
            new PermissionItem("android.permission.ACCESS_MOCK_LOCATION", "使用模拟地点来源进行测试", "创建模拟地点来源进行测试。恶意应用程序可能利用此选项覆盖由真实地点来源（如 GPS 或网络提供商）传回的地点和/或状态。", 1),
            new PermissionItem("android.permission.ACCESS_NETWORK_STATE", "查看网络状态", "允许应用程序查看所有网络的状态。", 0),
            new PermissionItem("android.permission.ACCESS_SURFACE_FLINGER", "访问 SurfaceFlinger", "允许应用程序使用 SurfaceFlinger 低级别功能。", 0),
            new PermissionItem("android.permission.ACCESS_WIFI_STATE", "查看 WLAN 状态", "允许应用程序查看有关 WLAN 状态的信息。", 0),
            new PermissionItem("android.permission.ADD_SYSTEM_SERVICE", "系统级服务", "允许程序发布系统级服务", 0),
            new PermissionItem("android.permission.BATTERY_STATS", "修改电池统计信息", "允许修改收集的电池使用情况统计信息。普通应用程序不能使用此权限。", 0),
            new PermissionItem("android.permission.BLUETOOTH", "创建蓝牙连接", "允许应用程序查看本地蓝牙手机的配置，以及建立或接受与配对设备的连接。", 1),
            new PermissionItem("android.permission.BLUETOOTH_ADMIN", "蓝牙管理", "允许应用程序配置本地蓝牙手机，以及发现远程设备并与其配对。", 0),
            new PermissionItem("android.permission.BRICK", "永久停用手机", "允许应用程序永久停用整个手机，这非常危险。", 2),
            new PermissionItem("android.permission.BROADCAST_PACKAGE_REMOVED", "发送包删除的广播", "允许应用程序广播已删除某应用程序包的通知。恶意应用程序可借此终止任何正在运行的其他应用程序。", 1),
            new PermissionItem("android.permission.BROADCAST_STICKY", "发送置顶广播", "允许应用程序发送顽固广播，这些广播在结束后仍会保留。恶意应用程序可能会借此使手机耗用太多内存，从而降低其速度或稳定性。", 1),
            new PermissionItem("android.permission.CALL_PHONE", "直接拨打电话号码", "允许应用程序在您不介入的情况下拨打电话。恶意应用程序可借此在您的话费单上产生意外通话费。请注意，此权限不允许应用程序拨打紧急呼救电话。", 2),
            new PermissionItem("android.permission.CALL_PRIVILEGED", "直接呼叫任何电话号码", "允许应用程序在您不介入的情况下拨打任何电话（包括紧急呼救）。恶意应用程序可借此向应急服务机构拨打骚扰电话甚至非法电话。", 2),
            new PermissionItem("android.permission.CAMERA", "拍照", "允许应用程序使用相机拍照，这样应用程序可随时收集进入相机镜头的图像。", 0),
            new PermissionItem("android.permission.CHANGE_COMPONENT_ENABLED_STATE", "启用或停用应用程序组件", "允许应用程序更改是否启用其他应用程序的组件。恶意应用程序可借此停用重要的手机功能。使用此权限时务必谨慎，因为这可能导致应用程序组件进入不可用、不一致或不稳定的状态。", 1),
            new PermissionItem("android.permission.CHANGE_CONFIGURATION", "更改用户界面设置", "允许应用程序更改当前配置，例如语言设置或整体的字体大小。", 0),
            new PermissionItem("android.permission.CHANGE_NETWORK_STATE", "更改网络连接性", "允许应用程序更改网络连接的状态。", 0),
            new PermissionItem("android.permission.CHANGE_WIFI_STATE", "更改 WLAN 状态", "允许应用程序连接到 WLAN 接入点以及与 WLAN 接入点断开连接，并对配置的 WLAN 网络进行更改。", 0),
            new PermissionItem("android.permission.CLEAR_APP_CACHE", "删除所有应用程序缓存数据", "允许应用程序通过删除应用程序缓存目录中的文件释放手机存储空间。通常此权限只适用于系统进程。", 0),
            new PermissionItem("android.permission.CLEAR_APP_USER_DATA", "删除其他应用程序的数据", "允许应用程序清除用户数据。", 1),
            new PermissionItem("android.permission.CONTROL_LOCATION_UPDATES", "控制位置更新通知", "允许启用/停用来自收音机的位置更新通知。普通应用程序不能使用此权限。", 0),
            new PermissionItem("android.permission.DELETE_CACHE_FILES", "删除其他应用程序的缓存", "允许应用程序删除缓存文件。", 0),
            new PermissionItem("android.permission.DELETE_PACKAGES", "删除应用程序", "允许应用程序删除 Android 包。恶意应用程序可借此删除重要的应用程序。", 0),
            new PermissionItem("android.permission.DEVICE_POWER", "开机或关机", "允许应用程序打开或关闭手机。", 0),
            new PermissionItem("android.permission.DIAGNOSTIC", "读取/写入诊断所拥有的资源", "允许应用程序读取/写入诊断组所拥有的任何资源（例如，/dev 中的文件）。这可能会影响系统稳定性和安全性。此权限仅供制造商或运营商诊断硬件问题。", 2),
            new PermissionItem("android.permission.DISABLE_KEYGUARD", "停用键锁", "允许应用程序停用键锁和任何关联的密码安全设置。例如，在手机上接听电话时停用键锁，在通话结束后重新启用键锁。", 0),
            new PermissionItem("android.permission.DUMP", "检索系统内部状态", "允许应用程序检索系统的内部状态。恶意应用程序可借此检索它们本不需要的各种保密信息和安全信息。", 0),
            new PermissionItem("android.permission.EXPAND_STATUS_BAR", "展开/收拢状态栏", "允许应用程序展开或收拢状态栏。", 0),
            new PermissionItem("android.permission.FACTORY_TEST", "在出厂测试模式下运行", "作为一项低级制造商测试来运行，从而允许对手机硬件进行完全访问。此权限仅当手机在制造商测试模式下运行时才可用。", 0),
            new PermissionItem("android.permission.FLASHLIGHT", "控制闪光灯", "允许应用程序控制闪光灯。", 0),
            new PermissionItem("android.permission.FORCE_BACK", "强制应用程序关闭", "允许应用程序强制前端的任何活动关闭并重新开始。普通应用程序从不需要使用此权限。", 0),
            new PermissionItem("android.permission.FOTA_UPDATE", "系统升级", "运行应用程序使用空中升级系统", 0),
            new PermissionItem("android.permission.GET_ACCOUNTS", "发现已知帐户", "允许应用程序获取手机已知的帐户列表。", 0),
            new PermissionItem("android.permission.GET_PACKAGE_SIZE", "计算应用程序存储空间", "允许应用程序检索其代码、数据和缓存大小", 0),
            new PermissionItem("android.permission.GET_TASKS", "检索当前运行的应用程序", "允许应用程序检索有关当前和最近运行的任务的信息。恶意应用程序可借此发现有关其他应用程序的保密信息。", 1),
            new PermissionItem("android.permission.HARDWARE_TEST", "测试硬件", "允许应用程序控制各外围设备以进行硬件测试。", 0),
            new PermissionItem("android.permission.INJECT_EVENTS", "按键和控制按钮", "允许应用程序将其自己的输入活动（按键等）提供给其他应用程序。恶意应用程序可借此掌控手机。", 2),
            new PermissionItem("android.permission.INSTALL_PACKAGES", "直接安装应用程序", "允许应用程序安装全新的或更新的 Android 包。恶意应用程序可能会借此添加其具有任意权限的新应用程序。", 1),
            new PermissionItem("android.permission.INTERNAL_SYSTEM_WINDOW", "显示未授权的窗口", "允许创建专用于内部系统用户界面的窗口。普通应用程序不能使用此权限。", 0),
            new PermissionItem("android.permission.INTERNET", "访问网络", "允许程序访问网络.", 0),
            new PermissionItem("android.permission.MANAGE_APP_TOKENS", "管理应用程序令牌", "允许应用程序创建和管理自己的令牌，从而绕开其常规的 Z 方向。普通应用程序从不需要使用此权限。", 0),
            new PermissionItem("android.permission.MANAGE_EXTERNAL_STORAGE", "管理所有文件", "允许应用程序读取、修改和删除存储中的所有文件，用于上传反馈图片。", 1),
            new PermissionItem("android.permission.MASTER_CLEAR", "恢复出厂设置", "允许应用程序将系统恢复为出厂设置，即清除所有数据、配置以及所安装的应用程序。", 2),
            new PermissionItem("android.permission.MODIFY_AUDIO_SETTINGS", "更改您的音频设置", "允许应用程序修改整个系统的音频设置，如音量和路由。", 0),
            new PermissionItem("android.permission.MODIFY_PHONE_STATE", "修改手机状态", "允许应用程序控制设备的电话功能。拥有此权限的应用程序可自行切换网络、打开和关闭无线通信等，而不会通知您。", 1),
            new PermissionItem("android.permission.MOUNT_UNMOUNT_FILESYSTEMS", "装载和卸载文件系统", "允许应用程序装载和卸载可移动存储器的文件系统。", 0),
            new PermissionItem("android.permission.PERSISTENT_ACTIVITY", "让应用程序始终运行", "允许应用程序部分持续运行，这样系统便不能将其用于其他应用程序。", 0),
            new PermissionItem("android.permission.PROCESS_OUTGOING_CALLS", "拦截外拨电话", "允许应用程序处理外拨电话或更改要拨打的号码。恶意应用程序可能会借此监视、另行转接甚至阻止外拨电话。", 2),
            new PermissionItem("android.permission.READ_CALENDAR", "读取日历活动", "允许应用程序读取您手机上存储的所有日历活动。恶意应用程序可借此将您的日历活动发送给其他人。", 1),
            new PermissionItem("android.permission.READ_CONTACTS", "读取联系人数据", "允许应用程序读取您手机上存储的所有联系人（地址）数据。恶意应用程序可借此将您的数据发送给其他人。", 1),
            new PermissionItem("android.permission.READ_FRAME_BUFFER", "读取帧缓冲区", "允许应用程序读取帧缓冲区中的内容,比如抓屏程序.", 0),
            new PermissionItem("android.permission.READ_INPUT_STATE", "记录您键入的内容和执行的操作", "允许应用程序查看您按的键，即使在与其他应用程序交互（例如输入密码）时也不例外。普通应用程序从不需要使用此权限。", 2),
            new PermissionItem("android.permission.READ_LOGS", "读取系统日志文件", "允许应用程序从系统的各日志文件中读取信息。这样应用程序可以发现您的手机使用情况，但这些信息不应包含任何个人信息或保密信息。", 0),
            new PermissionItem("android.permission.READ_OWNER_DATA", "读取所有者数据", "允许应用程序读取您手机上存储的手机所有者数据。恶意应用程序可借此读取手机所有者数据。", 1),
            new PermissionItem("android.permission.READ_SMS", "读取短信或彩信", "允许应用程序读取您的手机或 SIM 卡中存储的短信。恶意应用程序可借此读取您的机密信息。", 2),
            new PermissionItem("android.permission.READ_SYNC_SETTINGS", "读取同步设置", "允许应用程序读取同步设置，例如是否为“联系人”启用同步。", 0),
            new PermissionItem("android.permission.READ_SYNC_STATS", "读取同步统计信息", "允许应用程序读取同步统计信息；例如已发生的同步历史记录。", 0),
            new PermissionItem("android.permission.REBOOT", "强行重新启动手机", "允许应用程序强行重新启动手机。", 1),
            new PermissionItem("android.permission.RECEIVE_BOOT_COMPLETED", "开机时自动启动", "允许应用程序在系统完成启动后即自行启动。这样会延长手机的启动时间，而且如果应用程序一直运行，会降低手机的整体速度。", 1),
            new PermissionItem("android.permission.RECEIVE_MMS", "接收彩信", "允许应用程序接收和处理彩信。恶意应用程序可借此监视您的信息，或者将信息删除而不向您显示。", 1),
            new PermissionItem("android.permission.RECEIVE_SMS", "接收短信", "允许应用程序接收和处理短信。恶意应用程序可借此监视您的信息，或者将信息删除而不向您显示。", 1),
            new PermissionItem("android.permission.RECEIVE_WAP_PUSH", "接收 WAP", "允许应用程序接收和处理 WAP 信息。恶意应用程序可借此监视您的信息，或者将信息删除而不向您显示。", 1),
            new PermissionItem("android.permission.RECORD_AUDIO", "录音", "允许应用程序访问录音路径。", 1),
            new PermissionItem("android.permission.REORDER_TASKS", "对正在运行的应用程序重新排序", "允许应用程序将任务移至前端和后台。恶意应用程序可借此强行进入前端，而不受您的控制。", 1),
            new PermissionItem("android.permission.RESTART_PACKAGES", "重启程序", "允许程序自己重启或重启其他程序", 0),
            new PermissionItem("android.permission.SEND_SMS", "发送短信", "允许应用程序发送短信。恶意应用程序可能会不经您的确认就发送信息，给您带来费用。", 2),
            new PermissionItem("android.permission.SET_ACTIVITY_WATCHER", "监控所有应用程序的启动", "允许应用程序监控系统启动活动的方式。恶意应用程序可借此彻底损坏系统。此权限仅在开发时才需要，普通的手机应用不需要。", 1),
            new PermissionItem("android.permission.SET_ALWAYS_FINISH", "关闭所有后台应用程序", "允许应用程序控制活动是否始终是一转至后台就完成。普通应用程序从不需要使用此权限。", 0),
            new PermissionItem("android.permission.SET_ANIMATION_SCALE", "修改全局动画速度", "允许应用程序随时更改全局动画速度（加快或放慢动画）。", 0),
            new PermissionItem("android.permission.SET_DEBUG_APP", "启用应用程序调试", "允许应用程序启动对其他应用程序的调试。恶意应用程序可借此终止其他应用程序。", 1),
            new PermissionItem("android.permission.SET_ORIENTATION", "更改屏幕显示方向", "允许应用程序随时更改屏幕的旋转方向。普通应用程序从不需要使用此权限。", 0),
            new PermissionItem("android.permission.SET_PREFERRED_APPLICATIONS", "设置首选应用程序", "允许应用程序修改首选的应用程序。这样恶意应用程序可能会暗中更改运行的应用程序，从而骗过您的现有应用程序来收集您的保密数据。", 1),
            new PermissionItem("android.permission.SET_PROCESS_FOREGROUND", "强制前台运行", "允许程序强制前台运行", 0),
            new PermissionItem("android.permission.SET_PROCESS_LIMIT", "限制运行的进程个数", "允许应用程序控制将运行的进程数上限。普通应用程序从不需要使用此权限。", 0),
            new PermissionItem("android.permission.SET_TIME_ZONE", "设置时区", "允许应用程序更改手机的时区。", 0),
            new PermissionItem("android.permission.SET_WALLPAPER", "设置壁纸", "允许应用程序设置系统壁纸。", 0),
            new PermissionItem("android.permission.SET_WALLPAPER_HINTS", "设置壁纸大小提示", "允许应用程序设置有关壁纸大小的提示。", 0),
            new PermissionItem("android.permission.SIGNAL_PERSISTENT_PROCESSES", "向应用程序发送 Linux 信号", "允许应用程序请求将所提供的信号发送给所有持久进程。", 0),

            new PermissionItem("android.permission.STATUS_BAR", "停用或修改状态栏", "允许应用程序停用状态栏或者增删系统图标。", 0),
            new PermissionItem("android.permission.SUBSCRIBED_FEEDS_READ", "读取订阅的供稿", "允许应用程序获取有关当前同步的供稿的详细信息。", 0),
            new PermissionItem("android.permission.SUBSCRIBED_FEEDS_WRITE", "写入订阅的供稿", "允许应用程序修改您当前同步的供稿。恶意应用程序可借此更改您同步的供稿。", 1),
            new PermissionItem("android.permission.SYSTEM_ALERT_WINDOW", "显示系统级警报", "允许应用程序显示系统警报窗口。恶意应用程序可借此掌控整个手机屏幕。", 1),
            new PermissionItem("android.permission.VIBRATE", "控制振动器", "允许应用程序控制振动器。", 0),
            new PermissionItem("android.permission.WAKE_LOCK", "防止手机休眠", "允许应用程序防止手机进入休眠状态。", 0),
            new PermissionItem("android.permission.WRITE_APN_SETTINGS", "写入“接入点名称”设置", "允许应用程序修改 APN 设置，例如任何 APN 的代理和端口。", 0),
            new PermissionItem("android.permission.WRITE_CALENDAR", "添加或修改日历活动以及向邀请对象发送电子邮件", "允许应用程序添加或更改日历中的活动，这可能会向邀请对象发送电子邮件。恶意应用程序可能会借此清除或修改您的日历活动，或者向邀请对象发送电子邮件。", 1),
            new PermissionItem("android.permission.WRITE_CONTACTS", "写入联系数据", "允许应用程序修改您手机上存储的联系人（地址）数据。恶意应用程序可借此清除或修改您的联系人数据。", 1),
            new PermissionItem("android.permission.WRITE_GSERVICES", "修改 Google 地图", "允许应用程序修改 Google 服务地图。普通应用程序不能使用此权限。", 0),
            new PermissionItem("android.permission.WRITE_OWNER_DATA", "写入所有者数据", "允许应用程序修改您手机上存储的手机所有者数据。恶意应用程序可借此清除或修改所有者数据。", 1),
            new PermissionItem("android.permission.WRITE_SETTINGS", "修改全局系统设置", "允许应用程序修改系统设置方面的数据。恶意应用程序可借此破坏您的系统配置。", 1),
            new PermissionItem("android.permission.WRITE_SMS", "编辑短信或彩信", "允许应用程序写入手机或 SIM 卡中存储的短信。恶意应用程序可借此删除您的信息。", 1),
            new PermissionItem("android.permission.WRITE_SYNC_SETTINGS", "写入同步设置", "允许应用程序修改同步设置，例如是否为“联系人”启用同步。", 1),

            new PermissionItem("android.permission.ACCESS_CACHE_FILESYSTEM", "访问缓存文件系统", "允许应用程序读取和写入缓存文件系统。", 0),
            new PermissionItem("android.permission.ACCOUNT_MANAGER", "作为帐户身份验证程序", "允许应用程序使用 AccountManager 的帐户身份验证程序功能，包括创建帐户以及获取和设置其密码。", 0),
            new PermissionItem("android.permission.ASEC_ACCESS", "获取有关安全存储的信息", "允许应用程序获取有关安全存储的信息。", 0),
            new PermissionItem("android.permission.ASEC_CREATE", "创建安全存储", "允许应用程序创建安全存储。", 0),
            new PermissionItem("android.permission.ASEC_DESTROY", "清除安全存储", "允许应用程序清除安全存储。", 0),
            new PermissionItem("android.permission.ASEC_MOUNT_UNMOUNT", "安装/卸载安全存储", "允许应用程序安装/卸载安全存储。", 0),
            new PermissionItem("android.permission.ASEC_RENAME", "重命名安全存储", "允许应用程序重命名安全存储。", 0),
            new PermissionItem("android.permission.AUTHENTICATE_ACCOUNTS", "作为帐户身份验证程序", "允许应用程序使用 AccountManager 的帐户身份验证程序功能，包括创建帐户以及获取和设置其密码。", 0),
            new PermissionItem("android.permission.BACKUP", "控制系统备份和还原", "允许应用程序控制系统的备份和还原机制。普通应用程序不能使用此权限。", 0),
            new PermissionItem("android.permission.BIND_APPWIDGET", "选择窗口小部件", "允许应用程序告诉系统哪个应用程序可以使用哪些窗口小部件。具有该权限的应用程序可以允许其他应用程序访问个人数据。普通应用程序不能使用此权限。", 0),
            new PermissionItem("android.permission.BIND_DEVICE_ADMIN", "与设备管理器交互", "允许持有对象将意向发送到设备管理器。普通的应用程序一律无需此权限。", 0),
            new PermissionItem("android.permission.BIND_INPUT_METHOD", "绑定至输入法", "允许手机用户绑定至输入法的顶级界面。普通应用程序从不需要使用此权限。", 0),
            new PermissionItem("android.permission.BIND_WALLPAPER", "绑定到壁纸", "允许手机用户绑定到壁纸的顶级界面。应该从不需要将此权限授予普通应用程序。", 0),
            new PermissionItem("android.permission.BROADCAST_SMS", "发送短信收到的广播", "允许应用程序广播已收到短信的通知。恶意应用程序可借此伪造收到的短信。", 1),
            new PermissionItem("android.intent.category.MASTER_CLEAR.permission.C2D_MESSAGE", "C2DM权限(云端)", "C2DM允许第三方开发者开发相关的应用来推送少量数据消息到用户的手机上。", 1),
            new PermissionItem("android.permission.CHANGE_BACKGROUND_DATA_SETTING", "更改背景数据使用设置", "允许应用程序更改背景数据使用设置。", 0),
            new PermissionItem("android.permission.CHANGE_WIFI_MULTICAST_STATE", "允许接收WLAN多播", "允许应用程序接收并非直接向您的设备发送的数据包。这样在查找附近提供的服务时很有用。这种操作所耗电量大于非多播模式。", 1),
            new PermissionItem("android.permission.COPY_PROTECTED_DATA", "复制保护数据", "允许调用默认的容器服务复制内容。不适用于普通应用程序使用。", 1),
            new PermissionItem("android.permission.FORCE_STOP_PACKAGES", "强行停止其他应用程序", "允许应用程序强行停止其他应用程序。", 0),
            new PermissionItem("android.permission.GLOBAL_SEARCH", "全局搜索", "允许应用程序使用全局搜索。", 0),
            new PermissionItem("android.permission.GLOBAL_SEARCH_CONTROL", "全局搜索控制", "允许应用程序控制全局搜索。", 0),
            new PermissionItem("android.permission.INSTALL_LOCATION_PROVIDER", "允许安装位置信息提供程序", "创建模拟地点来源进行测试。恶意应用程序可能利用此选项覆盖由真实地点来源（如 GPS 或网络提供商）所传回的地点和/或状态，或者监视您的位置并将其提供给外部来源。", 1),
            new PermissionItem("android.permission.KILL_BACKGROUND_PROCESSES", "结束后台进程", "无论内存资源是否紧张，都允许应用程序结束其他应用程序的后台进程。", 0),
            new PermissionItem("android.permission.LEDS", "控制键盘灯", "允许应用程序控制键盘灯。", 0),
            new PermissionItem("android.permission.MANAGE_ACCOUNTS", "管理帐户列表", "允许应用程序执行添加、删除帐户及删除其密码之类的操作。", 0),
            new PermissionItem("android.permission.MEIZU_SYS_PHONE_FUNC", "魅族手机系统程序", "魅族手机系统程序。不做解释.", 0),
            new PermissionItem("android.permission.MOUNT_FORMAT_FILESYSTEMS", "格式化外部存储设备", "允许应用程序格式化可移除的存储设备。", 2),
            new PermissionItem("android.permission.MOVE_PACKAGE", "移动应用程序资源", "允许应用程序在内部介质和外部介质之间移动应用程序资源。", 0),
            new PermissionItem("android.permission.PACKAGE_USAGE_STATS", "更新组件使用统计", "允许使用统计资料的收集组件修改。普通应用程序不适合使用。", 0),
            new PermissionItem("android.permission.PERFORM_CDMA_PROVISIONING", "直接启动CDMA电话设置", "允许应用程序启动 CDMA 服务。恶意应用程序可能会无端启动 CDMA 服务", 1),
            new PermissionItem("android.permission.READ_CONTACTS_SUPER", "读取联系人", "允许应用程序读取联系人数据(超级权限).", 2),
            new PermissionItem("android.permission.READ_HISTORY_BOOKMARKS", "读取历史记录", "允许应用程序读取浏览器历史记录.", 1),
            new PermissionItem("android.permission.READ_PHONE_STATE", "读取手机状态和身份", "允许应用程序访问设备的手机功能。有此权限的应用程序可确定此手机的号码和序列号，是否正在通话，以及对方的号码等。", 1),
            new PermissionItem("android.permission.READ_USER_DICTIONARY", "读取用户定义的词典", "允许应用程序读取用户在用户词典中存储的任意私有字词、名称和短语。", 0),
            new PermissionItem("android.permission.SET_TIME", "设置时间", "允许应用程序更改手机的时间。", 0),
            new PermissionItem("android.permission.SET_WALLPAPER_COMPONENT", "设置壁纸组件", "允许应用程序设置壁纸组件。", 0),
            new PermissionItem("android.permission.SHUTDOWN", "部分关机", "使活动管理器进入关闭状态。不执行彻底关机。", 0),
            new PermissionItem("android.permission.STOP_APP_SWITCHES", "禁止切换应用程序", "禁止用户切换到另一应用程序。", 0),
            new PermissionItem("android.permission.UPDATE_DEVICE_STATS", "更新设备状态", "允许应用程序更新设备状态。", 0),
            new PermissionItem("android.permission.USE_CREDENTIALS", "使用帐户的身份验证凭据", "允许应用程序请求身份验证标记。", 0),
            new PermissionItem("android.permission.WRITE_CONTACTS_SUPER", "写入联系人数据", "允许应用程序写入联系人数据(超级权限)。", 0),
            new PermissionItem("android.permission.WRITE_EXTERNAL_STORAGE", "修改/删除SD卡中的内容", "允许应用程序写入SD卡。", 0),
    };


    /**
     * Only stores the activity. Nothing is requested and no toast appears until request() is
     * called.
     */
    public PermissionUtils(Activity activity) {
        this.context = activity;
    }

    /**
     * Static entry point for the fluent chain, equivalent to the constructor. Each call yields an
     * independent instance with its own queue, flags, callback and dialog builders.
     */
    public static PermissionUtils with(Activity activity) {
        return new PermissionUtils(activity);
    }

    /**
     * Stores the array reference without copying it. Changes made to the caller's array before the
     * delayed request runs are therefore seen by the runtime request and by the settings-page
     * calls.
     */
    public PermissionUtils permission(String[] permissions) {
        this.permissions = permissions;
        return this;
    }

    /**
     * Chooses what a denial leads to: true shows the settings dialog, whose buttons report later,
     * and false reports onDenied() immediately.
     */
    public PermissionUtils jumgSetting(boolean jumgSetting) {
        this.isNeedJump = jumgSetting;
        return this;
    }

    /**
     * Returns this like the other setters. The value only matters for whichever dialog builder is
     * created after it is set.
     */
    public PermissionUtils permissioDesc(String desc) {
        this.desc = desc;
        return this;
    }

    /**
     * Stores the callback, copies the permissions into a new queue and shows the first toast
     * synchronously. permission() must be called first, and the call must come from a thread with
     * a Looper, because showNextToast() creates a Handler on the current thread.
     */
    public void request(OnRequestResult onRequestResult) {
        this.onRequestResult = onRequestResult;
        permissionQueue = new LinkedList<>(Arrays.asList(permissions));
        showNextToast();
    }

    // 显示下一个 Toast 提示
    private void showNextToast() {
        // Base case of the delayed recursion. It is reached after the last toast's delay, or at
        // once for an empty array. Example: for {CAMERA, ACCESS_FINE_LOCATION}, the CAMERA toast
        // shows at 0 ms, the location toast at 750 ms, and this branch sends both to XXPermissions
        // at 1500 ms.
        if (permissionQueue.isEmpty()) {
            requestAllPermissions(); // 所有权限提示完成后再申请权限
            return;
        }

        // poll() removes the head, so permissions are announced in array order, one per step. A
        // permission listed twice is announced twice.
        String permission = permissionQueue.poll();

        // The three fixed cases below are checked before the table, so their table entries are
        // never used for the toast text.
        String message = null;
        if (permission.equals("android.permission.ACCESS_COARSE_LOCATION")) {
            message = "为正常使用定位功能，现申请位置信息";
        } else if (permission.equals("android.permission.ACCESS_FINE_LOCATION")) {
            message = "为正常使用定位功能，现申请设备状态信息";
        } else if (permission.equals("android.permission.READ_PHONE_STATE")) {
            message = "为正常使用定位功能，现申请设备读取状态";
        } else {
            // 为其他特定的权限消息提供支持
            for (int i = 0; i < permissionItems.length; i++) {
                // Exact string comparison with equals. The break keeps the first entry whose key
                // matches.
                if (permissionItems[i].getKey().equals(permission)) {
                    message = permissionItems[i].getMemo();
                    break;
                }
            }
        }
        // The toast is only built here. It is passed to CustomToast together with the application
        // context and 700, so how and how long it is displayed is decided by CustomToast.
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        CustomToast.showToast(context.getApplicationContext(), message, 700, toast);

        // 使用 Handler 安排下一个 Toast 在 750 ms 后显示
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Re-enters with one fewer queued permission. The Runnable keeps this instance
                // reachable until the chain ends.
                showNextToast(); // 显示下一个权限提示
            }
        }, 750);
    }

    /**
     * Sends the full original array in a single XXPermissions request; the results are translated
     * by the anonymous callback below into OnRequestResult calls.
     */
    private void requestAllPermissions() {
        XXPermissions.with(context)
                .permission(permissions) // 设置权限组
                .request(new OnPermissionCallback() {
                    // Reports success only when all is true. If only some permissions are granted,
                    // nothing is passed on from this method.
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // 权限请求成功
                        if (all && onRequestResult != null) {
                            onRequestResult.onGranted();
                        }
                    }

                    // Does not read the denied list or the never flag. With the jump flag set, it
                    // defers the result to the settings dialog's buttons; otherwise it calls
                    // onDenied() right away.
                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (isNeedJump) {
                            showMissingPermissionDialog();
                        } else if (onRequestResult != null) {
                            onRequestResult.onDenied();
                        }
                    }
                });
    }

    /**
     * Outcome callback shared by the request and both dialogs. onGranted() and onDenied() can come
     * from the runtime request or from the settings page, while jumpSettingCancel() comes only
     * from the cancel button of the missing-permission dialog.
     */
    public interface OnRequestResult {
        void onGranted();

        void onDenied();

        void jumpSettingCancel();
    }

    /**
     * Also called from onDenied() when the jump flag is set. Because desc is read only while the
     * builder is being built, a desc changed after the first call does not reach the message.
     */
    public void showMissingPermissionDialog() {
        if (builder == null) {
            builder = new AlertDialog.Builder(context);
            builder.setTitle("提醒");
            // TextUtils.isEmpty treats null and an empty desc alike and picks the generic text.
            // Otherwise desc is placed before the word for permission; for example, desc 相机 gives
            // a message ending in 打开相机权限。
            if (TextUtils.isEmpty(desc)) {
                builder.setMessage("当前应用缺少必要权限。\n请点击\"设置\"-\"权限管理\"-打开所需权限。");
            } else {
                builder.setMessage("当前应用缺少必要权限。\n请点击\"设置\"-\"权限管理\"-打开" + desc + "权限。");
            }

            // 取消跳转设置
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (onRequestResult != null) {
                        onRequestResult.jumpSettingCancel();
                    }
                }
            });

            // Opens the system permission page for the stored array. The page callback reports
            // onGranted() or onDenied() after the user returns, through the same interface as the
            // runtime request.
            builder.setPositiveButton("设置", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    XXPermissions.startPermissionActivity(context, permissions, new OnPermissionPageCallback() {
                        @Override
                        public void onGranted() {
                            // Reports success from the settings page without checking which
                            // permissions changed; the decision is left to XXPermissions.
                            if (onRequestResult != null) {
                                onRequestResult.onGranted();
                            }
                        }

                        @Override
                        public void onDenied() {
                            if (onRequestResult != null) {
                                onRequestResult.onDenied();
                            }
                        }
                    });
                }
            });

            // The back key and outside touches cannot close the dialog, so the user has to pick
            // one of the two buttons.
            builder.setCancelable(false);
        }

        // show() creates and displays a new dialog from the cached builder each time it is called.
        builder.show();
    }

    /**
     * Shows the given content with only a confirm button, and that button goes straight to the
     * settings page. The content is applied only when this method creates its builder; a later
     * call shows the first content again.
     */
    public void notifyUserPermission(String content) {
        // Lazy creation like the missing-permission dialog. Its title and message are fixed on the
        // first call only.
        if (notifyBuilder == null) {
            notifyBuilder = new AlertDialog.Builder(context);
            notifyBuilder.setTitle("权限声明");
            if (TextUtils.isEmpty(desc)) {
                notifyBuilder.setMessage(content);
            } else {
                notifyBuilder.setMessage(content);
            }

            // The only button behaves like the settings button above: it opens the permission page
            // for the stored array and forwards the page's result to OnRequestResult.
            notifyBuilder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Uses the permissions field, so permission() must have been called on this
                    // instance before the user confirms.
                    XXPermissions.startPermissionActivity(context, permissions, new OnPermissionPageCallback() {
                        @Override
                        public void onGranted() {
                            if (onRequestResult != null) {
                                onRequestResult.onGranted();
                            }
                        }

                        @Override
                        public void onDenied() {
                            if (onRequestResult != null) {
                                onRequestResult.onDenied();
                            }
                        }
                    });
                }
            });

            // With no cancel button and cancelling disabled, confirming is the only way to close
            // this dialog, so closing it always opens the settings page.
            notifyBuilder.setCancelable(false);
        }

        // Each call displays a fresh dialog built from the cached notifyBuilder.
        notifyBuilder.show();
    }
}
