package talroro

import (
	"crypto/hmac"
	"crypto/sha1"
	"encoding/base32"
	"encoding/binary"
	"encoding/json"
	"fmt"
	"net/url"
	"strings"
	"time"
)

// OTP names a TOTP account by its issuer and user.
type OTP struct {
	ServiceID string `json:"serviceID"`
	Username  string `json:"username"`
}

func NewOTP(serviceID, username string) *OTP { return &OTP{serviceID, username} }

func (o *OTP) GetServiceID() string { return o.ServiceID }
func (o *OTP) GetUsername() string  { return o.Username }

type OTPIterator struct{ iterator[*OTP] }

// OTPSecret is a one-time password and the seconds until it changes.
type OTPSecret struct {
	timeout int64
	code    string
}

func (s *OTPSecret) GetTimeout() int64 { return s.timeout }
func (s *OTPSecret) GetCode() string   { return s.code }

// OTPSJson holds a list of OTP accounts.
type OTPSJson struct {
	OTPs []*OTP
}

func (j *OTPSJson) ToJsonString() string {
	b, _ := json.Marshal(append([]*OTP{}, j.OTPs...))
	return string(b)
}

type otpAccount struct {
	OTP
	secret []byte
}

// OTPMobileInterface keeps TOTP accounts in memory.
type OTPMobileInterface struct {
	accounts []*otpAccount
}

func NewOTPMobileInterface(device_token, signal_token string) (*OTPMobileInterface, error) {
	return &OTPMobileInterface{}, nil
}

// SetOTP adds the account of an otpauth://totp/Issuer:user?secret=BASE32&issuer=Issuer URI, in
// place of one with the same issuer and user.
func (m *OTPMobileInterface) SetOTP(otp string) error {
	u, err := url.Parse(otp)
	if err != nil || u.Scheme != "otpauth" || u.Host != "totp" {
		return fmt.Errorf("not an otpauth://totp URI: %q", otp)
	}
	issuer, user, found := strings.Cut(strings.TrimPrefix(u.Path, "/"), ":")
	if !found {
		issuer, user = "", issuer
	}
	if i := u.Query().Get("issuer"); i != "" {
		issuer = i
	}
	secret, err := base32.StdEncoding.WithPadding(base32.NoPadding).DecodeString(strings.ToUpper(strings.TrimRight(u.Query().Get("secret"), "=")))
	if err != nil || len(secret) == 0 {
		return fmt.Errorf("no base32 secret in %q", otp)
	}
	m.RemoveOTP(issuer, user)
	m.accounts = append(m.accounts, &otpAccount{OTP{issuer, user}, secret})
	return nil
}

func (m *OTPMobileInterface) GetOTPs() (*OTPIterator, error) {
	i := &OTPIterator{}
	for _, a := range m.accounts {
		i.items = append(i.items, NewOTP(a.ServiceID, a.Username))
	}
	return i, nil
}

func (m *OTPMobileInterface) find(serviceID, username string) (int, error) {
	for i, a := range m.accounts {
		if a.ServiceID == serviceID && a.Username == username {
			return i, nil
		}
	}
	return -1, fmt.Errorf("no OTP account %s:%s", serviceID, username)
}

func (m *OTPMobileInterface) RemoveOTP(serviceID, username string) error {
	i, err := m.find(serviceID, username)
	if err == nil {
		m.accounts = append(m.accounts[:i], m.accounts[i+1:]...)
	}
	return err
}

// GenerateOTPKey gives the account's RFC 6238 code (HMAC-SHA-1, 6 digits, 30 s steps) for now.
func (m *OTPMobileInterface) GenerateOTPKey(serviceID, username string) (*OTPSecret, error) {
	i, err := m.find(serviceID, username)
	if err != nil {
		return nil, err
	}
	now := time.Now().Unix()
	mac := hmac.New(sha1.New, m.accounts[i].secret)
	binary.Write(mac, binary.BigEndian, now/30)
	sum := mac.Sum(nil)
	code := binary.BigEndian.Uint32(sum[sum[len(sum)-1]&15:]) & 0x7fffffff
	return &OTPSecret{timeout: 30 - now%30, code: fmt.Sprintf("%06d", code%1000000)}, nil
}

// OTPMobileInitializer holds a token and its one OTPMobileInterface.
type OTPMobileInitializer struct {
	token   string
	service *OTPMobileInterface
}

func NewOTPMobileInitializer(token string) (*OTPMobileInitializer, error) {
	return &OTPMobileInitializer{token, &OTPMobileInterface{}}, nil
}

func (i *OTPMobileInitializer) GetToken() string                   { return i.token }
func (i *OTPMobileInitializer) GetOTPService() *OTPMobileInterface { return i.service }
